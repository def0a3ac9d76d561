/*
 * Shows a premium screen with two pager tabs and handles Play Billing purchases made from it.
 * onCreate builds the views, then calls initBillingClient and, 300 ms later, makeConnection. When
 * billing setup reports OK, the client is handed to the activity-scoped SharedViewModel, where the
 * tab fragments can reach it. Purchase updates arrive in onPurchasesUpdated and go to
 * handleSubsPurchased, which acknowledges them, records the purchase in preferences and shows
 * DialogItemPurchased. The dialog's text comes from the view model's LiveData, and a main-thread
 * Handler runs the timed page swipe and close-button reveal.
 */
package documents.reader.documentmanager.free.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.DialogFullScreenLoadingBar
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.ui.premiums.FragmentPurchases
import documents.reader.documentmanager.free.activities.ui.premiums.FragmentSubscriptions
import documents.reader.documentmanager.free.activities.ui.premiums.SharedViewModel
import documents.reader.documentmanager.free.adapters.PremiumPagerAdapter
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.ActivityPremiumsBinding
import documents.reader.documentmanager.free.dialogs.DialogItemPurchased

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityPremiums : HomeBase(), PurchasesUpdatedListener, OnClickListener,
    BillingClientStateListener {

    private lateinit var binding: ActivityPremiumsBinding
    private var sharedViewModel: SharedViewModel? = null
    /**
     * Assigned in onResume, so onPause can remove it only after onResume has run.
     */
    private lateinit var swipeRunnable: Runnable
    private lateinit var closeButtonRunnable: Runnable
    private lateinit var mHandler: Handler
    private var dialogItemPurchased: DialogItemPurchased? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumsBinding.inflate(layoutInflater)
        adjustSystemUI(R.color.blue_700, R.color.white, R.color.white)

        setContentView(binding.root)
        binding.clickHandler = this
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        // Must come before the delayed post below, because mHandler is a lateinit created inside
        // initViews.
        initViews()
        initBillingClient(this)
        mHandler.postDelayed({ makeConnection(this) }, 300)
    }

    private fun initViews() {
        myPreferences = MyPreferences(this)
        myPreferences?.setPremiumSeen(true)
        // Tab order matters: index 0 is the one-time purchase tab and index 1 is the plans tab,
        // which swipeRunnable targets.
        val adapter = PremiumPagerAdapter(supportFragmentManager)
        adapter.addFrag(FragmentPurchases(), getString(R.string.tab_premium_one_time))
        adapter.addFrag(FragmentSubscriptions(), getString(R.string.tab_premium_plans))
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        dialogItemPurchased = DialogItemPurchased(this, this)
        loadingProgressBar = DialogFullScreenLoadingBar(this, this)
        bindObserver()
        mHandler = Handler(Looper.getMainLooper())
    }


    override fun onResume() {
        super.onResume()
        swipeRunnable = Runnable {
            binding.viewPager.currentItem = 1
        }
        // The swipe is scheduled only when the plans tab is not already shown. For example, on
        // resume at tab 0 the pager moves to tab 1 after 3 s.
        if (binding.viewPager.currentItem != 1) mHandler.postDelayed(swipeRunnable, 3000L)
        closeButtonRunnable = Runnable {
            binding.btClose.visibility = View.VISIBLE
        }
        mHandler.postDelayed(closeButtonRunnable, 6000L)
        // A client that is DISCONNECTED or CLOSED is reconnected on each resume. A null client or
        // any other state is left alone.
        if (billingClient != null && billingClient!!.connectionState == BillingClient.ConnectionState.DISCONNECTED)
            makeConnection(this)
        else if (billingClient != null && billingClient!!.connectionState == BillingClient.ConnectionState.CLOSED)
            makeConnection(this)
    }

    override fun onPause() {
        super.onPause()
        // Pending runnables are dropped so the swipe and reveal do not fire while paused. onResume
        // posts them again with fresh delays.
        mHandler.removeCallbacks(swipeRunnable)
        mHandler.removeCallbacks(closeButtonRunnable)
    }

    private fun bindObserver() {
        // Both observers use the activity as lifecycle owner, so updates reach the dialog only
        // while the activity is active.
        sharedViewModel?.purchasedId?.observe(this) {
            if (dialogItemPurchased != null) dialogItemPurchased?.setPurchasedId(it)
        }
        sharedViewModel?.msgCongrats?.observe(this) {
            if (dialogItemPurchased != null) dialogItemPurchased?.setMsgCongrats(it)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any non-OK setup result is ignored, so the view model never receives a client in that
        // case.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) runOnUiThread {
            if (sharedViewModel != null) sharedViewModel!!.setBillingClientObject(
                billingClient!!
            )
        }
    }

    override fun onBillingServiceDisconnected() {}
    /**
     * The disconnect callback above does nothing, so reconnection happens only through onResume.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: Response Code " + billingResult.responseCode)
        // Only the OK response is handled; cancellations and errors fall through with nothing but
        // the log line.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) return
                // Each purchase is posted as its own UI-thread task, so a list of two gives two
                // separate handleSubsPurchased runs.
                for (purchase in purchases) runOnUiThread { handleSubsPurchased(purchase) }
            }
        }
    }

    private fun handleSubsPurchased(purchase: Purchase) {
        // Pending or unspecified purchases are skipped entirely.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!isFinishing) loadingProgressBar?.show()
            // An already acknowledged purchase only shows the loading bar; no preference is
            // written and no dialog is shown.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                CoroutineScope(Dispatchers.IO).launch {
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                        // The acknowledge callback may arrive off the main thread, so the UI and
                        // preference updates are posted back to it.
                        runOnUiThread {
                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                // The purchase flag is written only after an OK acknowledgement,
                                // even if the activity is finishing.
                                myPreferences?.setItemPurchased(true)
                                if (!isFinishing) {
                                    loadingProgressBar?.dismiss()
                                    dialogItemPurchased?.show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Back navigation is disabled on this screen; the close button leaves it.
    override fun onBackPressed() {}

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_close -> {
                // Leaving always restarts ActivityHome and finishes this screen, since back
                // navigation is disabled.
                startActivity(Intent(this@ActivityPremiums, ActivityHome::class.java))
                finish()
            }
            R.id.tv_restore_manage_subs -> {
                // The subscriptions page opens through an ACTION_VIEW intent; if no app can handle
                // it, a toast is shown instead of crashing.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    AppUtils.showToast(
                        findViewById(android.R.id.content),
                        "Failed to load google play manage subscription."
                    )
                    ex.printStackTrace()
                }
            }
        }
    }
}
