/*
 * Shows a non-cancelable consent dialog whose three buttons reach onClick through the data-binding
 * click handler. Continue and Exit both store the answer in preferences and finish the host
 * activity; Continue also launches the supplied intent. The privacy button only closes the dialog
 * and leaves the activity running.
 */
package documents.appFlaws.utilsFlaws

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import documents.appFlaws.listeners.OnClickListener
import documents.mylibrary.R
import documents.mylibrary.databinding.LayoutDialogUserConsentBinding

class DialogUserConsent(
    context: Context,
    private val activity: Activity,
    private val myPreferences: MyPreferences?,
    private val intent: Intent?
) : Dialog(context), OnClickListener {
    private lateinit var binding: LayoutDialogUserConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                getContext()
            ), R.layout.layout_dialog_user_consent, null, false
        )
        setContentView(binding.getRoot())
        // Registers this dialog as the binding's click handler, which is how onClick receives the
        // button views.
        binding.setClickHandler(this)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        getWindow()?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        getWindow()?.setLayout(
            (ViewGroup.LayoutParams.MATCH_PARENT),
            (ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Privacy-policy and consent flags always receive the same value; either answer closes the
     * dialog and finishes the activity, and accepting first starts the given intent.
     */
    private fun setFormAcceptance(isAccept: Boolean) {
        // With null preferences nothing is stored, but the dialog still closes and the activity
        // still finishes.
        myPreferences?.setPrivacyPolicyAccepted(isAccept)
        myPreferences?.setConsentAccepted(isAccept)
        dismiss()
        if (isAccept) {
            // The next screen is started from the dialog's context before the host activity
            // finishes.
            getContext()!!.startActivity(intent)
            activity.finish()
        } else {
            activity.finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnConserContinue -> {
                setFormAcceptance(true)
            }

            R.id.btnConserExit -> {
                setFormAcceptance(false)
            }

            R.id.btnConserPrivacy -> {
                // Closes without recording any answer, so both flags keep their previous values.
                dismiss()
            }
        }
    }
}
