/*
 * Shares a single file by wrapping its model in a one-item list and handing it to
 * AppUtils.shareFiles on the IO dispatcher.
 */
package documents.reader.documentmanager.free.activities

import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.models.ModelListFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun ActivityListFiles.onItemMoreClickedWork(model: ModelListFiles) {
    withContext(Dispatchers.IO) {
        val filesList = ArrayList<ModelListFiles>()
        filesList.add(model)
        AppUtils.shareFiles(this@onItemMoreClickedWork, filesList)
    }
}
