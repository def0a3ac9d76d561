/*
 * Shows a confirmation dialog after a purchase, with congratulation text and two ways out. One
 * opens the Play subscriptions page for the purchased id, and the other finishes the host
 * activity. setMsgCongrats has to be called before the dialog is first shown, because onCreate
 * copies msgCongrats into the view only once. purchasedId is read when the button is tapped. The
 * Back key is passed on to the activity.
 */
package documents.reader.documentmanager.free.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import documents.appFlaws.listeners.OnClickListener
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.databinding.LayoutDialogItemPurchasedBinding

class DialogItemPurchased(context: Context, private val activity: Activity?) : Dialog(context), DialogInterface.OnKeyListener, OnClickListener {
    private lateinit var binding: LayoutDialogItemPurchasedBinding
    /**
     * These fields are declared without initializers and receive their empty defaults in the init
     * block at the end of the class.
     */
    private var purchasedId: String
    private var msgCongrats: String
    private var msgSuggestions: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_item_purchased, null, false)

        binding.setClickHandler(this)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.statusBarColor = Color.TRANSPARENT
        window!!.navigationBarColor = Color.TRANSPARENT
        window!!.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog_15sdp)

        // Because this runs only in onCreate, a later setMsgCongrats call does not update the text
        // on screen.
        updateUI()

        setOnKeyListener(this)
    }

    /**
     * Every key event is consumed (the method returns true). Back takes effect only through the
     * host activity's onBackPressed.
     */
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activity != null) {
                activity.onBackPressed()
            }
        }
        return true
    }

    private fun updateUI() {
        binding.tvH2.text = msgCongrats
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_manage_sub -> {
                // The id and package name are put into the query string. For example, id "pro" in
                // package "a.b" gives ...?sku=pro&package=a.b. An id left unset gives an empty sku
                // value.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=$purchasedId&package=${context.packageName}")))
                if (activity != null) {
                    // Finishing the activity is the only way this dialog leaves the screen, since
                    // the dialog itself is never dismissed.
                    activity.finish()
                }
            }
            R.id.bt_go_home -> {
                if (activity != null) {
                    activity.finish()
                }
            }
        }
    }

    fun setPurchasedId(id: String) {
        this.purchasedId = id
    }

    fun setMsgCongrats(msg: String) {
        this.msgCongrats = msg
    }

    /**
     * Runs after the property declarations and assigns the empty string to all three fields.
     */
    init {
        msgCongrats = ""
        purchasedId = msgCongrats
        msgSuggestions = msgCongrats
    }


}
