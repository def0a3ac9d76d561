/*
 * Manages one AdMob app-open ad for the whole process. At construction it registers itself for
 * every activity's lifecycle callbacks and for process-level start events, so it can track the
 * most recently started activity and whether an activity is paused. On each process start it tries
 * to show a cached ad, unless the item is purchased or the ad flags are off. Loading and showing
 * drive each other: a show attempt with no fresh ad starts a load, and dismissal or failure clears
 * the ad and loads the next one. The static alreadyShowingAd flag decides whether a show may begin
 * and whether currentActivity is updated.
 */
package documents.appFlaws.utilsFlaws

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import documents.mylibrary.R
import java.util.Date

class AppOpenAdManager(private val application: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Full-screen loading dialog built anew on each show; it is dismissed when the ad closes or
     * fails, when the delayed show is abandoned, or when any activity is destroyed.
     */
    var dialog: Dialog? = null

    private var appOpenAd: AppOpenAd? = null
    private var isPaused: Boolean = false
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then.
     */
    private var loadTime: Long = 0
    private var currentActivity: Activity? = null
    private var isLoadingAd = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    var myPreferences: MyPreferences


    init {
        application.registerActivityLifecycleCallbacks(this)
        // addObserver replays events up to the current state synchronously; onActivityForegrounded
        // then returns early because currentActivity is still null, so myPreferences being
        // assigned on the next line is not read too soon.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        myPreferences = MyPreferences(application.applicationContext)
    }


    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 h 59 min ago gives 14,340,000 ms, below 4 × 3,600,000 =
        // 14,400,000, so it counts as fresh; at exactly 4 h it does not.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return (dateDifference < numMilliSecondsPerHour * numHours)
    }

    /**
     * Check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        // A cached ad older than 4 hours is treated as absent, and the next show attempt replaces
        // it by loading.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityForegrounded() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity != null) {
            // A purchase suppresses the ad entirely; no load is started on this path either.
            if (!myPreferences.isItemPurchased) {
                if (LibraryApp.admobAdsEnabled && LibraryApp.spAppOpenEnabled) {
                    showAdIfAvailable(currentActivity!!)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!alreadyShowingAd) {
            // While an ad is on screen, activities that start keep the previous target, so later
            // shows and reloads use the app's own activity.
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // One flag shared by all activities; the delayed show reads it to detect that the user
        // left during the 500 ms wait.
        isPaused = false
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        isPaused = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Clears the target on any activity's destruction, so process starts show nothing until
        // another activity starts.
        currentActivity = null
        if (dialog != null) {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Request an ad.
     */
    fun loadAnAd(context: Context, adUnitID: String) {
        Log.e(TAG, "loadAnAd: called for: $adUnitID")
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        // Set before the asynchronous load, so repeated calls return early until one of the
        // callbacks clears it.
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adUnitID,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    // Stamps the load time that starts the 4-hour freshness window.
                    loadTime = Date().time
                    Log.e(TAG, "onAdLoaded: ")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "onAdFailedToLoad: ")
                    isLoadingAd = false
                    // Nothing is cached after a failure; the next show attempt triggers a new
                    // load.
                    appOpenAd = null

                }
            }
        )
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private fun showAdIfAvailable(activity: Activity) {
        // Foreground shows have no caller waiting, so completion is ignored.
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {}
            }
        )
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        Log.e(TAG, "showAdIfAvailable: mylibrary module")
        if (!isAdAvailable()) {
            Log.e(TAG, "showAdIfAvailable: adnot avail")
            // The listener runs at once when there is nothing to show, so the caller can continue;
            // a load is then started for next time.
            onShowAdCompleteListener.onShowAdComplete()
            loadAnAd(activity, application.applicationContext.getString(R.string.appopen_Id))
            return
        }

        // A call made while an ad is showing returns without invoking the listener.
        if (alreadyShowingAd) {
            return
        }

        val mBuilder = AlertDialog.Builder(activity, R.style.AppTheme_FullScreenDialog)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content root is passed only to size the layout parameters; false keeps the view out
        // of the activity's hierarchy.
        val mView: View = LayoutInflater.from(activity).inflate(R.layout.layout_ad_loading_dailog, root, false)
        mBuilder.setView(mView)
        val textView = mView.findViewById<TextView>(R.id.tv_1)
        textView.text = activity.getString(R.string.welcome_message)
        dialog = mBuilder.create()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // The callback is attached before show(); both dismissal and failure dismiss the dialog,
        // clear the ad and flag, notify the listener, then reload.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                if (dialog != null) {
                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                }
                appOpenAd = null
                alreadyShowingAd = false

                onShowAdCompleteListener.onShowAdComplete()
                loadAnAd(activity, application.applicationContext.getString(R.string.appopen_Id))
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                // Set the reference to null so isAdAvailable() returns false.
                if (dialog != null) {
                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                }
                appOpenAd = null
                alreadyShowingAd = false

                onShowAdCompleteListener.onShowAdComplete()
                loadAnAd(activity, application.applicationContext.getString(R.string.appopen_Id))
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
            }
        }
        // Set before the delay, so a second show call within the 500 ms returns at the check
        // above.
        alreadyShowingAd = true
        handler.postDelayed({
            // If an activity paused during the wait, the show is abandoned but appOpenAd is kept,
            // so the same ad can be shown on the next start while still fresh.
            if (isPaused) {
                alreadyShowingAd = false
                if (dialog != null) {
                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                }
                return@postDelayed
            }
            appOpenAd!!.show(activity)
        }, 500)
        // The dialog covers the activity during the 500 ms delay before the ad appears.
        if (!activity.isFinishing) dialog?.show()
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }


    companion object {
        val TAG: String = AppOpenAdManager::class.java.simpleName

        // Is the ad currently showing?
        @set:JvmName("putAlreadyShowingAd")
        var alreadyShowingAd = false

        fun setAlreadyShowingAd(showing: Boolean) {
            alreadyShowingAd = showing
        }
    }
}
