/*
 * Provides a transparent, full-screen, non-cancelable progress dialog with a text message. The
 * message is stored by setDialogMessage and written to the binding in onShow, so it can be set
 * before the layout exists. Key events are routed to onKey, which forwards Back to the owning
 * activity.
 */
package documents.appFlaws.utilsFlaws

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import documents.mylibrary.R
import documents.mylibrary.databinding.LayoutDialogTransparentProgressBinding

class DialogFullScreenLoadingBar(context: Context, activity: Activity?) : Dialog(context), DialogInterface.OnKeyListener,
    DialogInterface.OnShowListener {
    /**
     * Only exists after onCreate, which runs on the first show; onShow depends on that order.
     */
    private lateinit var binding: LayoutDialogTransparentProgressBinding
    val activity: Activity? = activity
    private var msgDialog = ""

    init {
        // Registered at construction, so a caller's own key listener set later replaces it.
        setOnKeyListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_dialog_transparent_progress, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // This flag is required for the transparent status and navigation bar colours below to
        // take effect.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.setStatusBarColor(Color.TRANSPARENT)
        window!!.setNavigationBarColor(Color.TRANSPARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnShowListener(this)
    }

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                activity?.onBackPressed()
            }
        }
        // Every key event is consumed, so the dialog itself never closes on Back.
        return true
    }

    override fun onShow(dialog: DialogInterface) {
        binding.tvMessage.text = msgDialog
    }

    fun setDialogMessage(msg: String) {
        // Takes effect only at the next onShow; changing it while the dialog is visible does not
        // update the text.
        msgDialog = msg
    }
}
