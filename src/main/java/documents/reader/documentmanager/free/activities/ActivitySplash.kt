/*
 * Picks the next screen, then opens it after a two-second delay; meanwhile it starts the ad SDK
 * and, when online, checks billing history. In onCreate, initViews fills launchIntent, either from
 * an incoming ACTION_VIEW file intent or from the onboarding preferences via makeIntent. Once
 * billing connects, the listener runs queryPurchaseHistoryNew on an IO coroutine, which writes
 * purchase flags to myPreferences. onResume posts a runnable that starts launchIntent and finishes
 * the activity. onPause cancels that runnable, so leaving and coming back restarts the full wait.
 */
package documents.reader.documentmanager.free.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.sydenor.pdfviewer.ActivityViewerPdf
import com.google.android.gms.ads.MobileAds
import documents.appFlaws.activities.ActivityIntroSlides
import documents.appFlaws.activities.ActivityLanguage
import documents.appFlaws.activities.ActivityPrivacyPolicy
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.appFlaws.utilsFlaws.RetrievePathTask
import documents.reader.documentmanager.free.R
import documents.appFlaws.utilsFlaws.AppOpenAdManager
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.ActivitySplashBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Purchase updates sent to onPurchasesUpdated are ignored because its body is empty, so purchase
 * state here comes only from the history query.
 */
class ActivitySplash : HomeBase(), PurchasesUpdatedListener {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Set during onCreate by initActionViewIntent and read later by the delayed runnable built in
     * onResume.
     */
    private var launchIntent: Intent? = null
    private var adRequestCounter: Int = 0
    /**
     * Assigned in onResume, which always runs before onPause, so removeCallbacks in onPause never
     * sees it uninitialized.
     */
    private lateinit var runnable: Runnable


    /**
     * On an OK setup result it resets the reconnect delay, marks setup complete and queries
     * history. Any other result, or a disconnect, hands this same listener to the backoff retry.
     */
    private val billingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Resetting to one second means the next disconnect starts its backoff from
                    // the shortest delay again.
                    reconnectMilliseconds = 1000L
                    billingSetupComplete = true
                    Log.d(TAG, "Billing test,   Billing Connection Successfully")
                    queryPurchaseHistoryNew()


                } else retryBillingServiceConnectionWithExponentialBackoff(this);
            }

            override fun onBillingServiceDisconnected() {

                Log.d(TAG, "Billing test,  Billing disconnected")
                billingSetupComplete = false
                retryBillingServiceConnectionWithExponentialBackoff(this)

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemUI(android.R.color.transparent, R.color.transparent, R.drawable.iv_splash_background)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        initViews()
        initializeAdSdk()
        // Offline launches skip billing entirely, so the stored purchase flags keep their previous
        // values.
        if (AppUtils.isNetworkConnected(this)) {
            initBillingClient(this)
            makeConnection(billingClientStateListener)
        }

    }

    /**
     * Subscription history is queried on IO. For a non-empty list, each record's first product id
     * is compared to product_id_one_time. A match sets isItemPurchased and stops the loop; every
     * non-match before it sets subPurchasedOnce. Example: records [subA, one-time] set
     * subPurchasedOnce, then isItemPurchased, then break. An empty or null list clears both flags.
     * A non-OK result or a null client changes nothing.
     */
    private fun queryPurchaseHistoryNew() {
        val queryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType( BillingClient.ProductType.SUBS)
        // The scope is not tied to the activity, so the query can complete after the splash has
        // finished.
        CoroutineScope(Dispatchers.IO).launch {
            val purchaseHistoryResult= billingClient?.queryPurchaseHistory(queryPurchaseHistoryParams.build())
            purchaseHistoryResult?.let { historyResult ->
                historyResult.billingResult?.let { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (!historyResult.purchaseHistoryRecordList.isNullOrEmpty()) {
                            Log.e("Splash", "queryPurchaseHistoryNew: "+historyResult.purchaseHistoryRecordList?.get(0)?.products )
                            for (record in historyResult.purchaseHistoryRecordList!!) {
                                if (record.products[0].toString() == product_id_one_time) {
                                    myPreferences.isItemPurchased = true
                                    Log.e("Splash", "queryPurchaseHistoryNew: "+ historyResult.purchaseHistoryRecordList?.get(0)?.products )
                                    break
                                } else {
                                    myPreferences.setSubPurchasedOnce(true)
                                    Log.e("Splash", "queryPurchaseHistoryNew: "+ historyResult.purchaseHistoryRecordList?.get(0)?.products )


                                }
                            }
                        } else {
                            myPreferences.isItemPurchased = false
                            myPreferences.setSubPurchasedOnce(false)
                        }
                        // This reads the stored flag, so a value saved on an earlier launch also
                        // triggers destroyInters when no record matched this time.
                        if (myPreferences.isItemPurchased) {
                            destroyInters()
                        }
                    }
                }
            }
        }
    }


    private fun initializeAdSdk() {


        // onCreate does not wait for initialization; the completion callback is empty.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@ActivitySplash) { //initialization complete
            }

        }
    }

    /**
     * Returns a copy of the launch intent's extras, or null when it has none.
     */
    private fun detectNotificationData(): Bundle? {
        val extras = intent.extras
        val bundle = Bundle()
        if (extras != null) {
            bundle.putAll(extras)
            return bundle
        }
        return null
    }

    override fun onStart() {
        super.onStart()
        // The flag is true while the splash is visible and reset once it stops.
        AppOpenAdManager.alreadyShowingAd = true
    }

    override fun onStop() {
        super.onStop()
        AppOpenAdManager.alreadyShowingAd = false
    }


    @SuppressLint("LongLogTag")
    override fun onResume() {
        super.onResume()

        Log.e(TAG, "onResume: admobenabled " + LibraryApp.admobAdsEnabled + " and appopen enabled: " + LibraryApp.spAppOpenEnabled)


        // Example: if the user leaves after 1.5 s, onPause removes this runnable; on return a new
        // one waits another full 2000 ms.
        runnable = Runnable {
            startActivity(launchIntent)
            finish()
        }
        handlerAd.postDelayed(runnable, 2000)

    }

    override fun onPause() {
        super.onPause()
        handlerAd.removeCallbacks(runnable)
        adRequestCounter = 0
    }


    private fun initViews() {
        // This must come before initActionViewIntent, because makeIntent reads these preferences.
        myPreferences = MyPreferences(this)
        // The rewarded flag is cleared on every creation of the splash.
        myPreferences.setUserRewarded(false)
        initActionViewIntent()
    }

    // check if app on start coming from another app as Intent.ACTION_VIEW
    private fun initActionViewIntent() {
        // Any exception is only logged, leaving launchIntent as it was before this call.
        try {
            if (intent != null) {
                val action = intent.action
                val type = intent.type
                // The file route is taken only when action and type are non-null, the action is
                // ACTION_VIEW and the type is supported; everything else falls through to
                // makeIntent.
                if (action != null && type != null && action == Intent.ACTION_VIEW) {
                    if (AppUtils.supportedMimeTypes.contains(
                            type
                        )
                    ) {
                        val intentUri = intent.data
                        Log.d(TAG, "initActionViewIntent: URI $intentUri")
                        var path: String? = ""
                        if (intentUri != null) {
                            // start retrive uri path in thread
                            val task = RetrievePathTask(this, intentUri)
                            val thread = Thread(task)
                            thread.start()
                            try {
                                // join blocks the calling thread until RetrievePathTask finishes,
                                // so filePath is ready before a viewer is chosen; after an
                                // interruption the path is still read.
                                thread.join()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            path = task.filePath
                            // end thread codes
                        }
                        if (path != null) {
                            // Example: "Report.PDF" lowercases to "report.pdf", which ends with
                            // "pdf" and opens the PDF viewer; "notes.docx" goes to the files
                            // reader. A null data URI leaves path as "", which also goes to the
                            // files reader.
                            if (path.lowercase(Locale.getDefault()).endsWith("pdf")) {
                                launchIntent = ActivityViewerPdf.launchPdfFromPath(this, path)
                            } else {
                                launchIntent = ActivityFilesReader.launchDocFromPath(this, path)
                            }
                        } else {
                            // A null path from the task is passed to the files reader unchanged.
                            launchIntent = ActivityFilesReader.launchDocFromPath(this, path)
                        }
                    } else {
                        // A type the app cannot open starts the app as usual.
                        launchIntent = makeIntent()
                    }
                } else {
                    launchIntent = makeIntent()
                }
            } else {
                launchIntent = makeIntent()
            }
        } catch (e: Exception) {
            Log.e(TAG, "initActionViewIntent: $e")
        }
    }

    /**
     * The checks run in this order: language, intro, privacy policy, home. Example: with a
     * language chosen, not a first launch and the policy not yet accepted, it returns
     * ActivityPrivacyPolicy. It also assigns launchIntent directly as well as returning it.
     */
    private fun makeIntent(): Intent? {
        if (!myPreferences.isLanguageSelected()) {
            launchIntent = Intent(this, ActivityLanguage::class.java)
        } else if (myPreferences.isFirstTimeLaunch()) {

            launchIntent = Intent(this, ActivityIntroSlides::class.java)
        } else {
            //go to home once the privacy policy is accepted
            if (myPreferences.isPrivacyPolicyAccepted()) {

                launchIntent = Intent(this, ActivityHome::class.java)
                // Only the home screen receives the launch extras.
                val bundle = detectNotificationData()
                if (bundle != null) {
                    launchIntent!!.putExtras(bundle)
                }
            } else {
                launchIntent = Intent(this, ActivityPrivacyPolicy::class.java)
            }
        }
        return launchIntent
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }

}
