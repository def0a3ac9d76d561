package documents.reader.documentmanager.free.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import documents.reader.documentmanager.free.database.DataBaseHelper

/**
 * Only id and filePath take part in equals, hashCode, toString and copy.
 */
@Entity(tableName = DataBaseHelper.TABLE_NAME_FAV_FILES)
data class ModelListFiles(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DataBaseHelper.COLUMN_FILE_ID) var id: Int,
    @ColumnInfo(name = DataBaseHelper.COLUMN_FILE_PATH) var filePath: String = "",
) {
    @Ignore var iconRes: Int = 0
    @Ignore var isFav: Boolean = false
    @Ignore var isSelected: Boolean = false
    @Ignore var fileName: String = ""
    @Ignore var lastModified: String = ""
    /**
     * -1 is the default until a file type is assigned.
     */
    @Ignore var fileType: Int = -1
}
