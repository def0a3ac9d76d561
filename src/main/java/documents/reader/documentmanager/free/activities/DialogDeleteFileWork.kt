/*
 * Deletes the given files on the IO dispatcher while a progress indicator shows, then on the
 * calling context refreshes the list, shows the returned message as a toast and closes the action
 * mode.
 */
package documents.reader.documentmanager.free.activities

import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.models.ModelListFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ActivityListFiles.dialogDeleteFileWork(filesList: List<ModelListFiles>) {

    loadingProgressBar?.show()
    val message = withContext(Dispatchers.IO) {
        doDeleteFiles(filesList)
    }

    // Keeps the indicator up 200 ms after deletion returns.
    delay(200)
    loadingProgressBar?.dismiss()
    adapter.notifyDataSetChanged()
    AppUtils.showToast(findViewById(android.R.id.content), message)
    mActionMode?.finish()
}
