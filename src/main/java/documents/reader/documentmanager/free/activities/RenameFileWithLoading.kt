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
        // The index is looked up before the model's path and name are changed below.
        val indexOf: Int = ActivityHome.listFiles.indexOf(itemListModel)
        val oldPath: String = itemListModel.filePath
        val oldFileName = itemListModel.fileName
        // The old extension is always appended, so this rename never changes the file type.
        val ext = "." + AppUtils.getFileExt(oldFileName)
        val newFileName =
            AppUtils.escapeExtension(binding.etFileName.text.toString(), ext) + ext
        val from = File(oldPath)
        // This throws if the old path has no parent directory.
        val parentFile = File(from.parent!!)
        val file = File(parentFile.toString(), oldFileName)
        val file2 = File(parentFile.toString(), newFileName)
        if (file.renameTo(file2)) {
            isRenamed = true
            itemListModel.filePath = file2.path
            itemListModel.fileName = file2.name
            // The shared home list and the favourites are updated only when the model was found in
            // that list.
            if (indexOf != -1) {
                ActivityHome.listFiles.set(indexOf, itemListModel)
                viewModel.updateFavFile(oldPath, itemListModel.filePath)
            }
        }
        delay(200)
    }
    adapter.notifyDataSetChanged()
    loadingProgressBar?.dismiss()

    AppUtils.showToast(
        findViewById(android.R.id.content),
        if (isRenamed) getString(R.string.alert_msg_rename_success) + itemListModel.fileName
        else getString(R.string.alert_msg_rename_failed) + itemListModel.fileName
    )
}
