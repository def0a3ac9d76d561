/*
 * Renames a listed file on the IO dispatcher while a progress indicator shows, keeping its
 * extension by passing the typed name through AppUtils.escapeExtension and appending the old
 * extension. On success the model's path and name are updated, and if the model is in
 * ActivityHome.listFiles that entry is replaced and favourites move from the old path to the new
 * one. The list is then refreshed and a toast reports the result.
 */
package documents.reader.documentmanager.free.activities

import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.LayoutDialogEtRenameBinding
import documents.reader.documentmanager.free.models.ModelListFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ActivityListFiles.renameFileWithLoading(
    itemListModel: ModelListFiles,
    binding: LayoutDialogEtRenameBinding,
) {
    loadingProgressBar?.show()
    var isRenamed = false
    withContext(Dispatchers.IO) {
        val homeListIndex: Int = ActivityHome.listFiles.indexOf(itemListModel)
        val oldPath: String = itemListModel.filePath
        val oldFileName = itemListModel.fileName
        val ext = "." + AppUtils.getFileExt(oldFileName)
        val newFileName =
            AppUtils.escapeExtension(binding.etFileName.text.toString(), ext) + ext
        val from = File(oldPath)
        val parentFile = File(from.parent!!)
        val oldFile = File(parentFile.toString(), oldFileName)
        val newFile = File(parentFile.toString(), newFileName)
        if (oldFile.renameTo(newFile)) {
            // Read after withContext returns to choose the toast text.
            isRenamed = true
            itemListModel.filePath = newFile.path
            itemListModel.fileName = newFile.name
            if (homeListIndex != -1) {
                ActivityHome.listFiles.set(homeListIndex, itemListModel)
                viewModel.updateFavFile(oldPath, itemListModel.filePath)
            }
        }
        delay(200)
    }
    adapter.notifyDataSetChanged()
    loadingProgressBar?.dismiss()

    // On failure the model was left unchanged, so the toast shows the old name.
    AppUtils.showToast(
        findViewById(android.R.id.content),
        if (isRenamed) getString(R.string.alert_msg_rename_success) + itemListModel.fileName
        else getString(R.string.alert_msg_rename_failed) + itemListModel.fileName
    )
}
