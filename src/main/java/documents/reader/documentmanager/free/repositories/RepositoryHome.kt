/*
 * Walks a directory tree on storage, keeps only files whose names end in known document or text
 * extensions, and turns each into a ModelListFiles entry with a category and icon. It also builds
 * the home-screen tiles from those entries, each tile showing a per-category count.
 * loadAllExternalFiles appends into the shared fileList across its recursive calls and across
 * separate calls, and loadHomeGridData only reads that list. A fresh scan therefore needs
 * clearFileList first, or entries pile up as duplicates. The counts are only current once the scan
 * has finished.
 */
package documents.reader.documentmanager.free.repositories

import android.content.Context
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.appUtils.FileType
import documents.reader.documentmanager.free.database.DAOFav
import documents.reader.documentmanager.free.models.ModelHome
import documents.reader.documentmanager.free.models.ModelListFiles
import java.io.File

/**
 * Holds both accumulating lists as instance state, so one instance keeps one scan's results until
 * clearFileList is called; the context is used only to resolve tile titles from string resources.
 */
class RepositoryHome(val context: Context, var daoFav: DAOFav) {
    /**
     * Scratch holder reused by every matching branch of the scan; each branch assigns a new
     * instance before touching it, so the lateinit field is never read before it is set within
     * this class.
     */
    private lateinit var modelFile: ModelListFiles
    /**
     * Rebuilt in place by loadHomeGridData, so callers that kept the returned reference see its
     * contents replaced on the next call rather than getting a new list.
     */
    private val itemList: ArrayList<ModelHome> = ArrayList<ModelHome>()
    /**
     * Shared accumulator for the whole recursive scan. It is returned by reference and never
     * copied, so the caller's list and this field are the same object and both change when the
     * scan runs again or when clearFileList is called.
     */
    private val fileList: ArrayList<ModelListFiles> = ArrayList<ModelListFiles>()

    /**
     * Call before starting a new scan from the root; without it a second scan appends the same
     * paths again and every home tile count doubles.
     */
    fun clearFileList() {
        fileList.clear()
    }

    /**
     * Depth-first scan that appends matches to fileList and returns that same list. Recursive
     * calls ignore their return value because they fill the same list. Example: a root holding
     * a.pdf and a folder Docs with b.docx and c.png ends with two entries, a.pdf as PDF and b.docx
     * as Word, and c.png is dropped.
     */
    fun loadAllExternalFiles(dir: File): ArrayList<ModelListFiles> {
        // java.io.File.listFiles returns null when the path is not a directory or cannot be read,
        // and the null check turns that case into "add nothing". An empty folder also adds
        // nothing, and the current list is returned unchanged.
        val listFile = dir.listFiles()
        if (listFile != null && listFile.isNotEmpty()) {
            // listFiles gives no guaranteed order, so the order of fileList follows the file
            // system and is not sorted by name or date.
            listFile.forEach { file ->
                // Recurse into subfolders, skipping thumbnail and camera folders
                if (file.isDirectory && file.name != ".thumbnails" && file.name != ".Thumbs" && file.name != "thumb" && file.name != "Camera" && file.name != "DCIM") {
                    // Only directories whose names exactly match one of the five excluded names
                    // are skipped, and the match is case-sensitive, so "camera" is still scanned.
                    // An excluded directory falls into the else branch, matches no extension and
                    // is dropped. Each nested folder adds one level of recursion.
                    loadAllExternalFiles(file)
                } else {
                    // First matching suffix wins and files matching none are ignored. endsWith is
                    // case-sensitive, so "REPORT.PDF" or "page.htm" is not picked up. No listed
                    // suffix is the tail of another: "x.pptx" does not end with ".ppt", so branch
                    // order does not change the outcome.
                    when {

                        file.name.endsWith(".pdf") -> {
                            // fileType stores the FileType ordinal rather than the enum itself.
                            // loadHomeGridData compares against the same ordinals, so the two
                            // methods must keep using the same enum constants for the counts to
                            // line up.
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_pdf
                            modelFile.fileType = FileType.PDF_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        // Nine presentation suffixes, from here through .ppsm, share the same
                        // inner icon and the PRESENTATION_FILES category; a new presentation
                        // extension needs its own branch with the same three assignments.
                        file.name.endsWith(".ppt") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".pptx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".pptm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".pot") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".potx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".potm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".pps") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".ppsx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".ppsm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_power_point_inner
                            modelFile.fileType = FileType.PRESENTATION_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        // Seven spreadsheet suffixes, .xls through .xlam, map to EXCEL_FILES with
                        // the inner Excel icon.
                        file.name.endsWith(".xls") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xlsx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xlsm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xlt") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xltx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xltm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xlam") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_excel_inner
                            modelFile.fileType = FileType.EXCEL_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        // Six word-processing suffixes, .doc through .dotm, map to WORD_FILES with
                        // the inner Word icon.
                        file.name.endsWith(".doc") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".docx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".docm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".dot") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".dotx") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".dotm") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_word_inner
                            modelFile.fileType = FileType.WORD_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        // From here on each category has exactly one suffix, so .csv, .html, .xml,
                        // .java, .json, .log and .txt each map to their own FileType and icon.
                        file.name.endsWith(".csv") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_csv
                            modelFile.fileType = FileType.CSV_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".html") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_html
                            modelFile.fileType = FileType.HTML_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".xml") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_xml
                            modelFile.fileType = FileType.XML_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".java") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_java
                            modelFile.fileType = FileType.JAVA_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".json") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_json
                            modelFile.fileType = FileType.JSON_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".log") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_log
                            modelFile.fileType = FileType.LOG_FILES.ordinal
                            fileList.add(modelFile)
                        }
                        file.name.endsWith(".txt") -> {
                            modelFile = ModelListFiles(0, file.path)
                            modelFile.fileName = file.name
                            modelFile.iconRes = R.drawable.svg_files_text
                            modelFile.fileType = FileType.TEXT_FILES.ordinal
                            fileList.add(modelFile)
                        }
                    }
                }
            }
        }
        // Returns the accumulated list, including entries left over from earlier scans if
        // clearFileList was not called.
        return fileList
    }

    /**
     * Produces twelve tiles in a fixed order: the total first, then eleven categories. Each
     * category count runs its own filter over the whole fileList, so building the grid costs
     * eleven passes over the scan results. Example: entries a.pdf, b.docx and c.pptx give All 3,
     * PDF 1, PowerPoint 1, Excel 0, Word 1, and 0 for every remaining tile.
     */
    fun loadHomeGridData(): ArrayList<ModelHome> {
        itemList.clear()
        // The total is fileList.size. Every entry the scan adds carries one of the eleven category
        // types, so this number always equals the sum of the eleven category counts below.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_all_files), R.drawable.svg_files_all, fileList.size
            )
        )
        // The PDF tile reuses the same drawable the scan assigns to PDF list entries, while the
        // PowerPoint, Excel and Word tiles use non-inner icon variants.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_pdf_files),
                R.drawable.svg_files_pdf,
                fileList.filter { it.fileType == FileType.PDF_FILES.ordinal }.size
            )
        )
        // The tile counts entries whose stored ordinal equals PRESENTATION_FILES, covering all
        // nine presentation suffixes the scan recognises.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_power_point_files),
                R.drawable.svg_files_power_point,
                fileList.filter { it.fileType == FileType.PRESENTATION_FILES.ordinal }.size
            )
        )
        // Covers the seven spreadsheet suffixes, including templates and add-ins, in one count.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_excel_files),
                R.drawable.svg_files_excel,
                fileList.filter { it.fileType == FileType.EXCEL_FILES.ordinal }.size
            )
        )
        // Covers the six Word document and template suffixes in one count.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_word_files),
                R.drawable.svg_files_word,
                fileList.filter { it.fileType == FileType.WORD_FILES.ordinal }.size
            )
        )
        // The single-suffix categories from here on count only exact lowercase matches, so a file
        // named DATA.CSV adds nothing to this tile.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_csv_files),
                R.drawable.svg_files_csv,
                fileList.filter { it.fileType == FileType.CSV_FILES.ordinal }.size
            )
        )
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_html_files),
                R.drawable.svg_files_html,
                fileList.filter { it.fileType == FileType.HTML_FILES.ordinal }.size
            )
        )
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_xml_files),
                R.drawable.svg_files_xml,
                fileList.filter { it.fileType == FileType.XML_FILES.ordinal }.size
            )
        )
        // The text tile comes before the Java tile here, while the scan checks .java before .txt;
        // tile order depends only on the order of these add calls.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_text_files),
                R.drawable.svg_files_text,
                fileList.filter { it.fileType == FileType.TEXT_FILES.ordinal }.size
            )
        )
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_java_files),
                R.drawable.svg_files_java,
                fileList.filter { it.fileType == FileType.JAVA_FILES.ordinal }.size
            )
        )
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_json_files),
                R.drawable.svg_files_json,
                fileList.filter { it.fileType == FileType.JSON_FILES.ordinal }.size
            )
        )
        // The last tile; a new category needs both a scan branch and a tile here, or its files
        // appear in the total without a tile of their own.
        itemList.add(
            ModelHome(
                context.getString(R.string.title_home_log_files),
                R.drawable.svg_files_log,
                fileList.filter { it.fileType == FileType.LOG_FILES.ordinal }.size
            )
        )
        // Returns the same list instance that the next call will clear and refill.
        return itemList
    }

}
