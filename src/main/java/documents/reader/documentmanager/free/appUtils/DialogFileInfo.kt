package documents.reader.documentmanager.free.appUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.DialogFragment
import documents.appFlaws.listeners.OnClickListener
import documents.reader.documentmanager.free.databinding.LayoutDialogFileInfoBinding
import documents.reader.documentmanager.free.models.ModelListFiles
import java.io.File

/**
 * Details of one file: name, path and modified date come from the model through the binding;
 * type and size are read here. The button closes the dialog.
 */
class DialogFileInfo(private val model: ModelListFiles) : DialogFragment(), OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDialogFileInfoBinding.inflate(inflater, container, false)
        binding.mdoel = model
        binding.clickHandler = this
        val ext = AppUtils.getFileExt(model.fileName)
        binding.infoMemeTypeVal.text = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase()) ?: ext
        binding.infoSizeVal.text = AppUtils.formatSize(File(model.filePath).length())
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onClick(view: View) {
        dismiss()
    }
}
