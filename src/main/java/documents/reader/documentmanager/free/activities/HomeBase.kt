/*
 * Wraps a Play Billing client for subclass activities. initBillingClient loads the product ids
 * from string resources into the shared companion fields and builds the client. makeConnection or
 * the backoff retry then starts the connection, and the query methods pass their results straight
 * to the caller's listeners. Every method that uses the client does nothing while billingClient is
 * null, so initBillingClient must run first. queryAvailableProducts also reads
 * product_id_one_time, which throws if read before initBillingClient sets it.
 */
package documents.reader.documentmanager.free.activities

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import documents.reader.documentmanager.free.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class HomeBase : ActivityAppBase() {
    companion object {
        /**
         * The retry delay starts at one second, and the next constant caps it at 900000 ms, which
         * is 15 minutes.
         */
        const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L
        /**
         * These ids are static and shared by every instance, so the most recent call to
         * initBillingClient sets them.
         */
        lateinit var product_id_one_time: String
        lateinit var sub_id_weekly: String
        lateinit var sub_id_4_weeks: String
        lateinit var sub_id_3_month: String
        lateinit var sub_id_6_month: String
        lateinit var sub_id_yearly: String
    }

    var billingClient: BillingClient? = null
    var billingSetupComplete = false
    private val retryHandler = Handler(Looper.getMainLooper())
    /**
     * This delay is used by the next scheduled retry and is doubled after each one is posted.
     */
    var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    fun initBillingClient(purchasesUpdatedListener: PurchasesUpdatedListener) {
        product_id_one_time = resources.getString(R.string.product_id_one_time)
        sub_id_weekly = resources.getString(R.string.sub_plane_weekly)
        sub_id_4_weeks = resources.getString(R.string.sub_plan_four_weeks)
        sub_id_3_month = resources.getString(R.string.sub_plane_3_month)
        sub_id_6_month = resources.getString(R.string.sub_plane_6_month)
        sub_id_yearly = resources.getString(R.string.sub_plane_yearly)
        // The client delivers purchase updates to the listener passed in by the caller.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()

    }

    fun makeConnection(billingClientStateListener: BillingClientStateListener) {
        if (billingClient != null) {
            billingClient!!.startConnection(billingClientStateListener)
        }
    }

    open fun retryBillingServiceConnectionWithExponentialBackoff(billingClientStateListener: BillingClientStateListener) {
        retryHandler.postDelayed(
            {
                // The posted runnable can fire after the activity is closing, so it skips
                // reconnecting then.
                if (!isFinishing) {
                    if (billingClient != null) {
                        billingClient!!.startConnection(billingClientStateListener)
                    }
                }
            },
            reconnectMilliseconds
        )

        // The doubling happens after posting, so the current retry uses the old value: 1000, 2000,
        // 4000 ... 512000 ms, then 1024000 is capped to 900000 from then on.
        reconnectMilliseconds =
            Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    fun queryPurchaseHistory(purchasesResponseListener: PurchasesResponseListener) {
        if (billingClient != null) {

            // This asks for owned one-time products only, and the result arrives later on the
            // listener.
            billingClient!!.queryPurchasesAsync(

                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build(),
                purchasesResponseListener
            )

        }
    }

    fun querySubscriptionHistory(purchasesResponseListener: PurchasesResponseListener) {
        if (billingClient != null) {

            // This is the same query as queryPurchaseHistory, but for subscriptions.
            billingClient!!.queryPurchasesAsync(

                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                purchasesResponseListener
            )

        }
    }

    fun queryAvailableProducts(skuDetailsResponseListener: SkuDetailsResponseListener): Job {
        // It returns the Job so the caller can wait for the launch or cancel it.
        return CoroutineScope(Dispatchers.IO).launch {

            val skuList = ArrayList<String>()
            // Only the one-time product is requested, and no subscription ids are added.
            skuList.add(product_id_one_time)

            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            // When billingClient is null, the coroutine finishes without querying or calling the
            // listener.
            billingClient?.querySkuDetailsAsync(params.build(), skuDetailsResponseListener)
        }
    }

    fun destroyBillingClient() {
        if (billingClient != null) {
            // billingClient keeps its reference after this call, so later calls still reach the
            // ended client.
            billingClient!!.endConnection()
        }
    }

}
