/*
 * Serves as a base activity that locks the screen to portrait, applies the locale returned by
 * LanguageManager, and runs AdMob interstitial and native ads for its subclasses. An interstitial
 * can be preloaded into admobInter by the no-argument initAdmobInterstitial. The exit flow goes
 * dialogExitFile, then showInterstitial, then the two-argument initAdmobInterstitial, which either
 * shows the held ad or loads one and shows it behind loadingProgressBar. A dismissal or a failure
 * to show from either interstitial callback finishes the activity. reqNativeAd loads a native ad,
 * fills one of three layouts chosen by activityOp and puts it in the given CardView. myPreferences
 * is lateinit and is read first by every ad method, so it must be assigned before any of them runs
 * or the read throws.
 */
package documents.appFlaws.activities

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import documents.appFlaws.utilsFlaws.AppOpenAdManager
import documents.appFlaws.utilsFlaws.DialogError
import documents.appFlaws.utilsFlaws.DialogFullScreenLoadingBar
import documents.appFlaws.utilsFlaws.LanguageManager
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.mylibrary.R

open class ActivityAppsFlowBase : AppCompatActivity() {
    /**
     * Created only in dialogExitFile, so it stays null until the exit dialog has been opened;
     * every use goes through a null check or a safe call for that reason.
     */
    var loadingProgressBar: DialogFullScreenLoadingBar? = null
    /**
     * Set to true only when a native request made with activityOp 5 fails to load; nothing in this
     * class resets it to false.
     */
    var viewerNativeAllFailed = false
    /**
     * Holds the locale as a string, for example "en" until onCreate replaces it with the value
     * LanguageManager reports.
     */
    private var currentLocale = "en"
    lateinit var myPreferences: MyPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks orientation before any content is set, so subclasses never see a landscape
        // configuration change.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Read after attachBaseContext has wrapped the context, so it reflects the locale
        // LanguageManager applied rather than the device default.
        currentLocale = LanguageManager.getLocale(resources).toString()
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so resources resolved anywhere in the activity, including ad
        // strings and layouts, use the language LanguageManager picks.
        super.attachBaseContext(LanguageManager.setLocale(base))
    }

    /**
     * The loaded interstitial, shared by both initAdmobInterstitial overloads; a non-null value
     * makes either of them skip a new request.
     */
    var admobInter: InterstitialAd? = null
    /**
     * Guards only the preload path; the load-and-show path uses isInterLoading, so one of each can
     * be in flight at the same time.
     */
    var isInterstitialLoading = false
    /**
     * Preloads without showing: it returns at once for purchased users and starts a request only
     * when none is running and no ad is held. If the preloaded ad is later shown, dismissal or
     * failure to show clears admobInter, hides the loading dialog and finishes the activity, so
     * showing it always ends the screen.
     */
    fun initAdmobInterstitial() {
        if (myPreferences.isItemPurchased) {
            return
        }
        if (!isInterstitialLoading && admobInter == null) {
            isInterstitialLoading = true
            val interstitialAdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(R.string.interstitial_Id),
                interstitialAdRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        admobInter = interstitialAd
                        admobInter?.setFullScreenContentCallback(object :
                            FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                admobInter = null
                                loadingProgressBar?.dismiss()
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                admobInter = null
                                loadingProgressBar?.dismiss()
                                finish()
                            }

                            override fun onAdShowedFullScreenContent() {

                            }
                        })
                        // Cleared only after the full-screen callback is attached, so the flag
                        // allows another request again only once the held ad is fully set up.
                        isInterstitialLoading = false
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        admobInter = null
                        // Clearing both fields lets the next call retry the load from scratch.
                        isInterstitialLoading = false
                    }
                })
        }
    }

    /**
     * Takes resource IDs, not color values: both colors are resolved through ContextCompat and the
     * background is applied as a drawable resource.
     */
    open fun adjustSystemUI(statusBarColor: Int, navigationBarColor: Int, backgroundDrawable: Int) {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
        window.setBackgroundDrawableResource(backgroundDrawable)
    }

    /**
     * Only the most recently received native ad is kept; it is destroyed when replaced or in
     * onDestroy.
     */
    private var admobNativeAd: NativeAd? = null
    private var admobNativeAdView: NativeAdView? = null

    /**
     * For purchased users the container is hidden and no request is made; otherwise it is made
     * visible before loading. activityOp picks the layout: 1 is the medium view with media, 3 is
     * the small view with body and rating, 5 is the small banner. Only these three values assign a
     * new view.
     */
    protected open fun reqNativeAd(adUnitId: String, container: CardView, activityOp: Int) {
        Log.e(
            TAG,
            "reqNativeAd: option selected: " + activityOp + " and ad Id used: " + adUnitId
        )
        if (myPreferences.isItemPurchased) {
            container.visibility = View.GONE
            return
        } else {
            container.visibility = View.VISIBLE
        }
        val builder =
            AdLoader.Builder(this, adUnitId).forNativeAd { nativeAd: NativeAd ->
                if (isDestroyed || isFinishing) nativeAd.destroy()
                else {
                    // The previous ad is destroyed before being replaced, so only one NativeAd is
                    // held at a time.
                    if (admobNativeAd != null) {
                        admobNativeAd?.destroy()
                        admobNativeAd = null
                    }
                    admobNativeAd = nativeAd
                    if (activityOp == 1) admobNativeAdView =
                        populateNativeAdView(admobNativeAd!!)
                    if (activityOp == 3) admobNativeAdView =
                        populateNativeAdViewMain(admobNativeAd!!)
                    if (activityOp == 5) admobNativeAdView =
                        populateNativeAdViewSmallBanner(admobNativeAd!!)
                    // Clearing first keeps exactly one ad view in the container when a later ad
                    // replaces an earlier one.
                    container.removeAllViews()
                    container.addView(admobNativeAdView)
                }
            }
        val adOptions = NativeAdOptions.Builder().build()
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Only banner requests record failure; failures for options 1 and 3 leave the
                // container visible but unfilled.
                if (activityOp == 5) {
                    viewerNativeAllFailed = true
                }
            }
        }).withNativeAdOptions(adOptions).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Inflates the small layout, which has no MediaView. The secondary line is the store when only
     * a store is given, otherwise the advertiser if it is non-empty, otherwise empty text. A
     * positive star rating replaces that line: a rating of 4.5 shows the bar at 4.5 and hides the
     * text, while null or 0 shows the text and hides the bar.
     */
    open fun populateNativeAdViewMain(nativeAd: NativeAd): NativeAdView {
        val adView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.lyt_native_ad_small, null) as NativeAdView
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon

        val nativeAdCallToActionBtn = adView.findViewById<Button>(R.id.btn_cta)
        val nativeAdPrimaryTv = adView.findViewById<TextView>(R.id.tv_primary)
        val nativeAdSecondaryTv = adView.findViewById<TextView>(R.id.tv_secondary)
        val nativeAdBodyTv = adView.findViewById<TextView>(R.id.tv_body)
        val nativeAdIconIv = adView.findViewById<ImageView>(R.id.iv_icon)
        val nativeAdStarRatingRb = adView.findViewById<RatingBar>(R.id.rating_bar)
        adView.callToActionView = nativeAdCallToActionBtn
        adView.headlineView = nativeAdPrimaryTv
        // Reset to visible first because the rating branch below may hide it again.
        nativeAdSecondaryTv.visibility = View.VISIBLE
        var secondaryText = ""
        // The view is registered as storeView or advertiserView to match the text it shows, so the
        // SDK maps the asset correctly.
        if (adHasOnlyStore(nativeAd)) {
            adView.storeView = nativeAdSecondaryTv
            secondaryText = store.toString()
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.advertiserView = nativeAdSecondaryTv
            secondaryText = advertiser.toString()
        }
        nativeAdPrimaryTv.text = headline
        nativeAdCallToActionBtn.text = cta
        // Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            nativeAdSecondaryTv.visibility = View.GONE
            nativeAdStarRatingRb.visibility = View.VISIBLE
            nativeAdStarRatingRb.rating = starRating.toFloat()
            adView.starRatingView = nativeAdStarRatingRb
        } else {
            nativeAdSecondaryTv.text = secondaryText
            nativeAdSecondaryTv.visibility = View.VISIBLE
            nativeAdStarRatingRb.visibility = View.GONE
        }

        // Set the icon view.
        if (icon != null) {
            nativeAdIconIv.visibility = View.VISIBLE
            nativeAdIconIv.setImageDrawable(icon.drawable)
            adView.iconView = nativeAdIconIv
        } else {
            nativeAdIconIv.visibility = View.GONE
        }

        // Set the body.
        if (nativeAdBodyTv != null) {
            nativeAdBodyTv.text = body
            adView.bodyView = nativeAdBodyTv
        }
        // Called after every asset view is registered, so the SDK binds clicks and impressions to
        // the complete set.
        adView.setNativeAd(nativeAd)
        return adView
    }

    /**
     * Builds the banner variant, which has no body, rating or media. The secondary text is always
     * set and shown, even when it is empty because neither store nor advertiser applies.
     */
    open fun populateNativeAdViewSmallBanner(nativeAd: NativeAd): NativeAdView {
        val adView =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.lyt_native_small_banner, null) as NativeAdView
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val cta = nativeAd.callToAction
        val icon = nativeAd.icon

        val nativeAdCallToActionBtn =
            adView.findViewById<Button>(R.id.btn_cta)
        val nativeAdPrimaryTv =
            adView.findViewById<TextView>(R.id.tv_primary)
        val nativeAdSecondaryTv =
            adView.findViewById<TextView>(R.id.tv_secondary)

        val nativeAdIconIv =
            adView.findViewById<ImageView>(R.id.iv_icon)

        adView.callToActionView = nativeAdCallToActionBtn
        adView.headlineView = nativeAdPrimaryTv

        nativeAdSecondaryTv.visibility = View.VISIBLE
        var secondaryText = ""
        if (adHasOnlyStore(nativeAd)) {
            adView.storeView = nativeAdSecondaryTv
            secondaryText = store.toString()
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.advertiserView = nativeAdSecondaryTv
            secondaryText = advertiser.toString()
        }

        nativeAdPrimaryTv.text = headline
        nativeAdCallToActionBtn.text = cta
        nativeAdSecondaryTv.text = secondaryText


        if (icon != null) {
            nativeAdIconIv.visibility = View.VISIBLE
            nativeAdIconIv.setImageDrawable(icon.drawable)
            adView.iconView = nativeAdIconIv
        } else {
            nativeAdIconIv.visibility = View.GONE
        }

        adView.setNativeAd(nativeAd)
        return adView
    }

    /**
     * Inflates the medium layout and is the only variant with a MediaView. Otherwise it follows
     * the same rules for secondary text, rating, icon and body as populateNativeAdViewMain.
     */
    open fun populateNativeAdView(nativeAd: NativeAd): NativeAdView {
        val adView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_native_ad_view_medium, null) as NativeAdView
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon
        val mediaContent = nativeAd.mediaContent

        val nativeAdCallToActionBtn = adView.findViewById<Button>(R.id.btn_cta)
        val nativeAdPrimaryTv = adView.findViewById<TextView>(R.id.tv_primary)
        val nativeAdSecondaryTv = adView.findViewById<TextView>(R.id.tv_secondary)
        val nativeAdBodyTv = adView.findViewById<TextView>(R.id.tv_body)
        val nativeAdMediaContentMv = adView.findViewById<MediaView>(R.id.media_view)
        val nativeAdIconIv = adView.findViewById<ImageView>(R.id.iv_icon)
        val nativeAdStarRatingRb = adView.findViewById<RatingBar>(R.id.rating_bar)
        adView.callToActionView = nativeAdCallToActionBtn
        adView.headlineView = nativeAdPrimaryTv
        adView.mediaView = nativeAdMediaContentMv

        nativeAdSecondaryTv.visibility = View.VISIBLE
        var secondaryText = ""
        if (adHasOnlyStore(nativeAd)) {
            adView.storeView = nativeAdSecondaryTv
            secondaryText = store.toString()
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.advertiserView = nativeAdSecondaryTv
            secondaryText = advertiser.toString()
        }
        nativeAdPrimaryTv.text = headline
        nativeAdCallToActionBtn.text = cta

        // Set the media view.
        if (mediaContent != null) {
            // CENTER_CROP fills the MediaView and crops any overflow; when mediaContent is null
            // the MediaView is left without content.
            nativeAdMediaContentMv.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            nativeAdMediaContentMv.setMediaContent(mediaContent)
        }
        // Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            nativeAdSecondaryTv.visibility = View.GONE
            nativeAdStarRatingRb.visibility = View.VISIBLE
            nativeAdStarRatingRb.rating = starRating.toFloat()
            adView.starRatingView = nativeAdStarRatingRb
        } else {
            nativeAdSecondaryTv.text = secondaryText
            nativeAdSecondaryTv.visibility = View.VISIBLE
            nativeAdStarRatingRb.visibility = View.GONE
        }

        // Set the icon view.
        if (icon != null) {
            nativeAdIconIv.visibility = View.VISIBLE
            nativeAdIconIv.setImageDrawable(icon.drawable)
            adView.iconView = nativeAdIconIv
        } else {
            nativeAdIconIv.visibility = View.GONE
        }

        // Set the body.
        if (nativeAdBodyTv != null) {
            nativeAdBodyTv.text = body
            adView.bodyView = nativeAdBodyTv
        }

        // Set native ad, let the SDK manage showing the media content and its controller, if present.
        adView.setNativeAd(nativeAd)

        // Return the native ad view.
        return adView
    }

    /**
     * Returns true when a store name is present and there is no advertiser, whether null or empty.
     * A store with no advertiser gives true; when both are present it gives false, so the callers
     * show the advertiser instead.
     */
    open fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    /**
     * Guards the load-and-show path in the two-argument initAdmobInterstitial, separately from
     * isInterstitialLoading.
     */
    var isInterLoading = false
    open fun dialogError(title: String, msg: String) {
        // The activity is passed twice, as the context and as a second argument whose role is set
        // by DialogError.
        val errDialog = DialogError(this, this)
        errDialog.setErrorTitle(title)
        errDialog.setErrorMessage(msg)
        errDialog.show()
    }

    /**
     * Each call builds a new loading dialog, replacing any earlier one, but does not show it; it
     * appears only when an interstitial load actually starts. "No" just closes the prompt, and
     * "yes" hands over to showInterstitial, which decides whether an ad runs before the screen
     * closes.
     */
    open fun dialogExitFile() {
        loadingProgressBar = DialogFullScreenLoadingBar(this, this)
        loadingProgressBar!!.setDialogMessage(getString(R.string.msg_ad_loading))
        val builder = AlertDialog.Builder(this, R.style.mTheme_DialogDefault)
        builder.setTitle(R.string.exit)
        builder.setMessage(R.string.dailogMsgExit)
        builder.setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.setPositiveButton(R.string.yes) { dialog: DialogInterface?, which: Int ->
            showInterstitial()
        }
        val dialog = builder.create()
        // The custom background is applied after create(), because the dialog window exists only
        // from that point.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        dialog.show()
    }

    /**
     * Loads and then immediately shows an interstitial, keeping the loading dialog up meanwhile.
     * It uses isInterLoading, separate from the preload flag, and shows admobInter instead when
     * one is already held.
     */
    fun initAdmobInterstitial(adUnitId: String, simpleName: String) {
        Log.e(TAG, "initAdmobInterstitial() returned: $adUnitId")
        Log.e(TAG, "initAdmobInterstitial: called from: $simpleName")
        if (myPreferences.isItemPurchased) {
            return
        }
        // When a load is already running and no ad is held, the call does nothing at all, not even
        // finishing the screen.
        if (!isInterLoading && admobInter == null) {
            Log.e(TAG, "initAdmobInterstitial: going to load")
            isInterLoading = true
            val interstitialAdRequest = AdRequest.Builder().build()

            // The message is set again because loadingProgressBar may have been replaced or reused
            // since dialogExitFile set it.
            if (loadingProgressBar != null) loadingProgressBar!!.setDialogMessage(
                getString(
                    R.string.msg_ad_loading
                )
            )
            if (loadingProgressBar != null) loadingProgressBar!!.show()
            InterstitialAd.load(
                this,
                adUnitId,
                interstitialAdRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        Log.e(TAG, "onAdLoaded: ")
                        admobInter = interstitialAd
                        admobInter?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Records when the interstitial closed and clears the app-open
                                // flag, so other ad code can see that no full-screen ad is up.
                                LibraryApp.savedTime = System.currentTimeMillis()
                                Log.e(TAG, "onAdDismissedFullScreenContent: ")
                                AppOpenAdManager.alreadyShowingAd = false
                                if (loadingProgressBar != null) loadingProgressBar!!.dismiss()
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                admobInter = null
                                AppOpenAdManager.alreadyShowingAd = false
                                if (loadingProgressBar != null) loadingProgressBar!!.dismiss()
                                finish()
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                // Cleared as soon as the ad is on screen, so the same one-shot ad
                                // is never offered to show() again.
                                admobInter = null
                                // Stays true while the interstitial covers the screen, and goes
                                // back to false on dismissal, failure to show or failure to load.
                                AppOpenAdManager.alreadyShowingAd = true
                            }
                        })
                        isInterLoading = false
                        Log.e(TAG, "onAdLoaded: ")
                        if (admobInter != null) {
                            // Shown right after loading, not kept for later, because this path is
                            // used when the user is leaving the screen.
                            admobInter?.show(this@ActivityAppsFlowBase)
                        } else {
                            finish()
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.e(TAG, "onAdFailedToLoad: ")
                        // Every caller gets its state reset and the loading dialog hidden after a
                        // failed load. Only a call carrying this class's simple name, as
                        // showInterstitial passes, also closes the screen.
                        admobInter = null
                        isInterLoading = false
                        AppOpenAdManager.alreadyShowingAd = false
                        if (loadingProgressBar != null) loadingProgressBar!!.dismiss()
                        if (simpleName == "ActivityAppsFlowBase") {
                            Log.e(TAG, "onAdFailedToLoad: all failed")
                            finish()
                        }
                    }
                })
        } else if (admobInter != null) {
            // An interstitial preloaded by initAdmobInterstitial() is shown; its callback closes
            // the screen once it is dismissed.
            admobInter?.show(this)
        }
    }

    /**
     * Purchased or rewarded users leave at once. With AdMob ads on and the interstitial option
     * enabled, leaving is handed to initAdmobInterstitial, whose callbacks finish the activity;
     * when either setting is off, the screen simply finishes.
     */
    private fun showInterstitial() {
        Log.e(TAG, "showInterstitial: ")
        if (myPreferences.isItemPurchased
            || myPreferences.isUserRewarded
        ) {
            finish()
            return
        }
        if (LibraryApp.admobAdsEnabled) {
            if (LibraryApp.viewInterEnabled) {
                initAdmobInterstitial(
                    getString(R.string.interstitial_Id),
                    ActivityAppsFlowBase::class.java.simpleName
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the held native ad before the activity tears down; any ad replaced earlier was
        // already destroyed in reqNativeAd.
        admobNativeAd?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared log tag for all the ad and dialog logging in this class.
         */
        const val TAG = "TEST_TAG_FlowBase"
    }
}
