/*
 * Shows the privacy-policy screen, renders its HTML link text and keeps the accept button locked
 * until a confirmation checkbox is ticked. The data-bound layout sends clicks to onClick. On
 * create, initViews builds the preferences, the target intent and the consent dialog in that
 * order, because the dialog is given the preferences and intent already built. The dialog opens
 * only while isConsentAccepted returns false. Accept stores true, opens the resolved main activity
 * and finishes; decline stores false and only finishes.
 */
package documents.appFlaws.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.DialogUserConsent
import documents.appFlaws.utilsFlaws.FlowConstant
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.mylibrary.R
import documents.mylibrary.databinding.ActivityPrivacyPolicyBinding

class ActivityPrivacyPolicy : ActivityAppsFlowBase(), OnClickListener {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    private var dialogConsent: DialogUserConsent? = null
    private lateinit var mIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemUI(R.color.blue_700, R.color.transparent, R.color.white)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy)

        // The layout sends clicks through this handler, so the view ids checked in onClick must
        // match the ids in activity_privacy_policy.
        binding.clickHandler = this

        initViews()
    }

    private fun initViews() {
        myPreferences = MyPreferences(this)

        setPrivacyPolicyLink()

        binding.checkboxConfirmPrivacy.setOnCheckedChangeListener(onCheckBoxChangeListener)

        // Sets the button state once at startup, because the checkbox listener fires only on later
        // changes.
        enableAcceptBtn()

        makeIntent()

        dialogConsent = DialogUserConsent(this, this, myPreferences, mIntent)

        if (!myPreferences.isConsentAccepted()) {
            dialogConsent?.show()
        }
    }

    private fun setPrivacyPolicyLink() {
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
        // devices use the deprecated one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvLink.text = Html.fromHtml(
                getString(R.string.privacy_policy_linkText),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            binding.tvLink.text = Html.fromHtml(getString(R.string.privacy_policy_linkText))
        }
    }

    private fun makeIntent() {
        // Home activity of the host app, resolved by name
        try {
            // The class is looked up by name at runtime, so this module does not depend on the
            // host app at compile time; if the lookup fails, the exception is only printed and
            // mIntent stays unassigned.
            mIntent = Intent(
                this,
                Class.forName(FlowConstant.ACTIVITY_MAIN_REF)
            )
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun setAcceptance(isAccept: Boolean) {
        myPreferences?.setPrivacyPolicyAccepted(isAccept)

        if (isAccept) {
            // The main activity starts before finish, so it takes this screen's place instead of
            // the user falling back out of the flow.
            startActivity(mIntent)
            finish()
        } else {
            finish()
        }
    }

    private fun enableAcceptBtn() {
        // The button follows the checkbox: unchecked gives a disabled button at alpha 0.5, checked
        // gives an enabled button at alpha 1.
        binding.btnPrivacyAccept.isEnabled = binding.checkboxConfirmPrivacy.isChecked
        if (binding.btnPrivacyAccept.isEnabled) {
            binding.btnPrivacyAccept.alpha = 1f
        } else {
            binding.btnPrivacyAccept.alpha = 0.5f
        }
    }

    /**
     * Both arguments are ignored; enableAcceptBtn reads isChecked again itself.
     */
    var onCheckBoxChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ -> enableAcceptBtn() }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPrivacyAccept -> setAcceptance(true)
            R.id.btnPrivacyDecline -> setAcceptance(false)
            R.id.tvLink -> {
                val url = getString(R.string.privacy_policy_URL)
                val i = Intent(Intent.ACTION_VIEW)
                // With SINGLE_TOP, an activity already on top of the target task is reused to show
                // the URL instead of a new copy being stacked.
                i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the activity goes away so its window is not left
        // attached, and the reference is dropped.
        if (dialogConsent != null) {
            dialogConsent?.dismiss()
            dialogConsent = null
        }
    }
}
