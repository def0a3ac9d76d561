/*
 * Builds the file lists that the screens show, and keeps favourites in a database through DAOFav.
 * The insert, update, delete and lookup methods each pass straight to one DAOFav call and return
 * its result unchanged. loadDocumentByType reads the shared ActivityHome.listFiles, filters it by
 * category, and uses the purchase flag in MyPreferences to decide what ALL_FILES may include. For
 * each entry it keeps, it looks up the favourite state and sets a formatted modification time.
 */
package documents.reader.documentmanager.free.repositories

import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.activities.ActivityHome
import documents.reader.documentmanager.free.appUtils.FileType
import documents.reader.documentmanager.free.database.DAOFav
import documents.reader.documentmanager.free.models.ModelListFiles
import java.io.File
import java.text.DateFormat

class RepositoryListFiles(var daoFav: DAOFav, var myPreferences: MyPreferences) {
    suspend fun insert(modelListFiles: ModelListFiles): Long {

        return daoFav.insertFavFile(modelListFiles)
    }

    suspend fun update(modelListFiles: ModelListFiles): Int {
        return daoFav.updateFavFile(modelListFiles)
    }

    suspend fun deleteByPath(path: String): Int {
        return daoFav.deleteByPath(path)
    }

    suspend fun findByFilePath(path: String): ModelListFiles? {
        return daoFav.findByFilePath(path)
    }

    /**
     * loadDocumentByType uses this as its favourite test, so whether a path counts as a favourite
     * depends only on whether a row exists for that exact path string.
     */
    suspend fun isRecordExist(filePath: String): Boolean {
        return daoFav.isRowIsExist(filePath)
    }

    /**
     * The position is matched against FileType ordinals, so category positions must stay in
     * FileType declaration order. Each listed file costs one isRecordExist lookup. Every call
     * fills and returns a new list, so a list already shown is never changed by a later load.
     */
    suspend fun loadDocumentByType(documentCategoryPosition: Int): ArrayList<ModelListFiles> {
        val tempList: ArrayList<ModelListFiles> = ArrayList<ModelListFiles>()
        var favourite = false
        var file: File
        when (documentCategoryPosition) {
            // When the item is purchased, ALL_FILES keeps every entry with no type filter. The
            // list entries are the same objects held in ActivityHome.listFiles, so isFav and
            // lastModified are written onto those shared objects.
            FileType.ALL_FILES.ordinal -> if (myPreferences.isItemPurchased) {
                for (files in ActivityHome.listFiles) {
                    val f = File(files.filePath)
                    favourite = isRecordExist(files.filePath)
                    files.isFav = favourite
                    // The timestamp uses a medium date and a short time in the default locale.
                    // File.lastModified returns 0 for a path that no longer exists, so such an
                    // entry shows the epoch time instead of failing.
                    files.lastModified = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT
                    ).format(f.lastModified())
                    tempList.add(files)
                }
            } else {
                // Without the purchase only the supported document types are listed
                for (files in ActivityHome.listFiles.filter { files ->
                    files.fileType == FileType.PDF_FILES.ordinal ||
                        files.fileType == FileType.PRESENTATION_FILES.ordinal ||
                        files.fileType == FileType.EXCEL_FILES.ordinal ||
                        files.fileType == FileType.WORD_FILES.ordinal ||
                        files.fileType == FileType.CSV_FILES.ordinal ||
                        files.fileType == FileType.HTML_FILES.ordinal ||
                        files.fileType == FileType.XML_FILES.ordinal ||
                        files.fileType == FileType.TEXT_FILES.ordinal
                }) {
                    file = File(files.filePath)
                    favourite = isRecordExist(files.filePath)
                    files.isFav = favourite
                    files.lastModified = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT
                    ).format(file.lastModified())
                    tempList.add(files)
                }
            }

            // The favourites category keeps only entries that have a database row, so isFav can be
            // set to true without reading the lookup result again.
            FileType.FAV_FILES.ordinal -> for (files in ActivityHome.listFiles) {
                if (isRecordExist(files.filePath)) {
                    file = File(files.filePath)
                    files.isFav = true
                    files.lastModified = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT
                    ).format(file.lastModified())
                    tempList.add(files)
                }
            }

            else -> {
                // Every other position is compared directly with fileType. For example, a position
                // equal to PDF_FILES.ordinal keeps only PDF entries, and a position that matches
                // no fileType gives an empty list.
                for (files in ActivityHome.listFiles.filter { it.fileType == documentCategoryPosition }) {
                    file = File(files.filePath)
                    favourite = isRecordExist(files.filePath)
                    files.isFav = favourite
                    files.lastModified = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT
                    ).format(file.lastModified())
                    tempList.add(files)
                }
            }
        }
        // If ActivityHome.listFiles is empty, every branch returns an empty list.
        return tempList
    }
}
