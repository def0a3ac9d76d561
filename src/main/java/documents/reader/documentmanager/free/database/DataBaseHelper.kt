/*
 * Constant table and column names used in the DAOFav query strings.
 */
package documents.reader.documentmanager.free.database

object DataBaseHelper {
    const val TABLE_NAME_FAV_FILES = "all_doc_manager_table_fav_files"

    const val COLUMN_FILE_ID = "file_id"
    const val COLUMN_FILE_PATH = "file_path"
}
