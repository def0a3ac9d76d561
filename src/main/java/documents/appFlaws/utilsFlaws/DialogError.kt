package documents.appFlaws.utilsFlaws

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import documents.mylibrary.R

/**
 * Reports that a file cannot be shown. Title and message may be set before show(); OK closes the
 * dialog and the activity that could not show the file.
 */
class DialogError(context: Context, private val activity: Activity) : Dialog(context) {
    private var errorTitle = ""
    private var errorMessage = ""
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_error)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTitle = findViewById<TextView>(R.id.tvErrorTitle).also { it.text = errorTitle }
        tvMessage = findViewById<TextView>(R.id.tvErrorMessage).also { it.text = errorMessage }
        findViewById<TextView>(R.id.btnErrorOk).setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    fun setErrorTitle(title: String) {
        errorTitle = title
        tvTitle?.text = title
    }

    fun setErrorMessage(msg: String) {
        errorMessage = msg
        tvMessage?.text = msg
    }
}
