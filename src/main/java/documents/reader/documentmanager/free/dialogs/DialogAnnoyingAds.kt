/*
 * Shows a dialog that cannot be cancelled and offers ad removal. It displays the price from the
 * given SkuDetails, starts the Play Billing purchase flow when bt_remove_ads is tapped, or opens
 * ActivityPremiums. The data-binding layout uses this dialog as its click handler, so onClick
 * handles taps by view id. If skuDetails, activity or billingClient is null, the remove-ads tap
 * does nothing.
 */
package documents.reader.documentmanager.free.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import documents.appFlaws.listeners.OnClickListener
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.ActivityPremiums
import documents.reader.documentmanager.free.databinding.LayoutDialogNoAdBinding

class DialogAnnoyingAds(context: Context,
                        private val activity: Activity?,
                        private val billingClient: BillingClient?,
                        private val skuDetails: SkuDetails?) : Dialog(context), OnClickListener {
    private lateinit var binding: LayoutDialogNoAdBinding
    private val TAG = "DialogAnnoyingAds"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView in init, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_no_ad, null, false)
        init()
    }

    private fun init() {
        binding.setClickHandler(this)

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // With cancel turned off, neither Back nor an outside tap closes the dialog, so only
        // bt_close and bt_no_ad_view_more dismiss it.
        setCancelable(false)

        // window is set once the dialog has been created, which is why these non-null assertions
        // hold inside onCreate.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.statusBarColor = Color.TRANSPARENT
        window!!.navigationBarColor = Color.TRANSPARENT
        window!!.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog_15sdp)

        val btNoAdViewMore = binding.btNoAdViewMore
        // The OR keeps the paint flags already set and adds underlining.
        btNoAdViewMore.paintFlags = btNoAdViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        skuDetails?.let {
            // originalPrice is the store's formatted price string; for example "$2.99" becomes "In
            // Just $2.99". When skuDetails is null, the text from the layout stays.
            binding.tvNoAdPrice.text = "In Just " + it.originalPrice
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_close -> dismiss()
            R.id.bt_remove_ads -> {
                if (skuDetails != null) {
                    val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                    if (activity != null && billingClient != null) {
                        // launchBillingFlow only opens the purchase screen. The purchase result is
                        // delivered to the listener that billingClient was built with, not here.
                        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
                        responseCode?.responseCode
                    }
                }
            }
            R.id.bt_no_ad_view_more -> {
                // The dialog is dismissed before the new screen starts, so it is not left showing
                // behind it.
                dismiss()
                val intent = Intent(context, ActivityPremiums::class.java)
                intent.flags = 0
                context.startActivity(intent)
            }
        }
    }
}
