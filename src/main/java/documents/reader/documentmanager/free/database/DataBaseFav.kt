/*
 * Holds one shared Room database for the favorites table per process. getInstance builds it on the
 * first call and then returns that same instance. destroyInstance closes it and clears the
 * reference, so the next getInstance call builds a new one.
 */
package documents.reader.documentmanager.free.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import documents.reader.documentmanager.free.models.ModelListFiles

@Database(
    entities = [ModelListFiles::class],
    version = 1,
    exportSchema = false
)
abstract class DataBaseFav : RoomDatabase() {
    abstract val daoFav: DAOFav?

    companion object {
        // Volatile makes the assignment inside the synchronized block visible to threads that read
        // INSTANCE in destroyInstance.
        @Volatile
        private var INSTANCE: DataBaseFav? = null

        fun getInstance(context: Context): DataBaseFav? {
            // The lock on the companion object lets only one thread build the database.
            // applicationContext keeps an Activity from being held by the singleton.
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        DataBaseFav::class.java, "all_doc_manager_table_fav_files"
                    ).build()
                }
                return INSTANCE
            }
        }

        fun destroyInstance() {
            val fav = INSTANCE
            // Only an open instance is closed and cleared.
            if (fav != null && fav.isOpen) {
                fav.close()
                INSTANCE = null
            }
        }
    }
}
