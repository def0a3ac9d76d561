package documents.reader.documentmanager.free.appUtils

/**
 * Ordinals are the positions of the home grid tiles (RepositoryHome.loadHomeGridData) and the
 * values stored in ModelListFiles.fileType, so this order must match the grid. FAV_FILES has no
 * tile and comes last.
 */
enum class FileType {
    ALL_FILES,
    PDF_FILES,
    PRESENTATION_FILES,
    EXCEL_FILES,
    WORD_FILES,
    CSV_FILES,
    HTML_FILES,
    XML_FILES,
    TEXT_FILES,
    JAVA_FILES,
    JSON_FILES,
    LOG_FILES,
    FAV_FILES
}
