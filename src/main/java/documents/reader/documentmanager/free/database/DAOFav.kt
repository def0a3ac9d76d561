/*
 * Room generates the implementation of this interface for the favorites table, reading and writing
 * rows of ModelListFiles. Rows are looked up, checked and deleted by their exact file_path, and
 * the table and column names come from DataBaseHelper. Every method except getAllFavFiles is a
 * suspend function, so it must be called from a coroutine.
 */
package documents.reader.documentmanager.free.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import documents.reader.documentmanager.free.models.ModelListFiles

@Dao
interface DAOFav {
    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing, and the
     * returned Long is the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavFile(modelListFiles: ModelListFiles): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFavFile(modelListFiles: ModelListFiles): Int

    @Delete
    suspend fun deleteFavFile(modelListFiles: ModelListFiles): Int

    /**
     * LIMIT 1 returns only the first matching row, and the result is null when no row has this
     * path.
     */
    @Query("SELECT * FROM ${DataBaseHelper.TABLE_NAME_FAV_FILES} WHERE ${DataBaseHelper.COLUMN_FILE_PATH} = :filePath LIMIT 1")
    suspend fun findByFilePath(filePath: String): ModelListFiles?

    /**
     * This matches file_path exactly, like the path lookups. The table name is written out here
     * and must stay equal to TABLE_NAME_FAV_FILES.
     */
    @Query("DELETE FROM all_doc_manager_table_fav_files WHERE file_path = :path")
    suspend fun deleteByPath(path: String): Int

    /**
     * This method is not suspend, so the query runs on the calling thread. Room rejects
     * main-thread queries unless the builder allows them, and DataBaseFav's builder does not.
     */
    @Query("SELECT * FROM ${DataBaseHelper.TABLE_NAME_FAV_FILES}")
    fun getAllFavFiles(): List<ModelListFiles>

    @Query("SELECT COUNT(*) FROM ${DataBaseHelper.TABLE_NAME_FAV_FILES} WHERE ${DataBaseHelper.COLUMN_FILE_ID} LIKE :id")
    suspend fun findRowCount(id: Int): Int

    @Query("DELETE FROM ${DataBaseHelper.TABLE_NAME_FAV_FILES}")
    suspend fun deleteAll(): Int

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM ${DataBaseHelper.TABLE_NAME_FAV_FILES} WHERE ${DataBaseHelper.COLUMN_FILE_PATH} = :filePath)")
    suspend fun isRowIsExist(filePath: String): Boolean
}
