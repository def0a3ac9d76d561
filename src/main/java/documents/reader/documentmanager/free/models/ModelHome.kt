/*
 * Data for one home-screen entry: a title, an image resource id and a file count.
 */
package documents.reader.documentmanager.free.models

data class ModelHome(

    var title: String,
    var imgRes: Int,
    var fileCount: Int,
)
