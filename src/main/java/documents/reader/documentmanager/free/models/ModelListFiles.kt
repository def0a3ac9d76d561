package documents.reader.documentmanager.free.models

/**
 * Only id and filePath take part in equals, hashCode, toString and copy.
 */
data class ModelListFiles(
    var id: Int,
    var filePath: String = "",
) {
    var iconRes: Int = 0
    var isFav: Boolean = false
    var isSelected: Boolean = false
    var fileName: String = ""
    var lastModified: String = ""
    /**
     * -1 is the default until a file type is assigned.
     */
    var fileType: Int = -1
}
