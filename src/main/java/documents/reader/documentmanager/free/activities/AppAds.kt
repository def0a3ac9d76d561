package documents.reader.documentmanager.free.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import documents.appFlaws.utilsFlaws.DialogFullScreenLoadingBar
import documents.appFlaws.utilsFlaws.LanguageManager
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.appUtils.AdUtils
import documents.appFlaws.utilsFlaws.AppOpenAdManager

/**
 * Base activity for screens that show ads. Callers set mIntent before showInterstitial or
 * initAdmobInterstitial, because every ad path ends by launching or starting that Intent.
 */
open class AppAds : AppCompatActivity(), DialogInterface.OnKeyListener {
    var admobInter: InterstitialAd? = null
    var admobBannerAdView: AdView? = null
    var bannerContainer: RelativeLayout? = null
    var removeAdsDialog: Dialog? = null

    lateinit var myPreferences: MyPreferences

    var fileNativeAllFailed = false
    var homeNativeAllFailed = false
    private var admobNativeAd: NativeAd? = null
    private var admobNativeAdView: NativeAdView? = null
    val handlerAd = Handler(Looper.getMainLooper())
    var loadingProgressBar: DialogFullScreenLoadingBar? = null
    var currentLocale = "en"

    private lateinit var context: Context
    var mIntent: Intent? = null
    val TAG = "AdsProvider"
    var isInterLoading = false
    /**
     * The locale is applied to the base context before super, so this activity's resources resolve
     * in the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        myPreferences = MyPreferences(context)

        loadingProgressBar = DialogFullScreenLoadingBar(context, this)
        loadingProgressBar!!.setDialogMessage(getString(R.string.msg_ad_loading))
        // Routes key presses on the loading dialog to onKey, which cancels a pending delayed show.
        loadingProgressBar!!.setOnKeyListener(this)
        currentLocale = LanguageManager.getLocale(resources).toString()
    }

    override fun onResume() {
        super.onResume()
        admobBannerAdView?.resume()
    }

    override fun onPause() {
        super.onPause()
        admobBannerAdView?.pause()
    }

    override fun onStop() {
        // Removing runnableShow here keeps a delayed interstitial from opening after the activity
        // has stopped. The loading dialog is dismissed for the same reason.
        synchronized(this) {
            handlerAd.removeCallbacks(runnableShow)
            if (loadingProgressBar != null && loadingProgressBar!!.isShowing) {
                loadingProgressBar!!.dismiss()
            }
        }
        super.onStop()
    }


    /**
     * Does nothing when the item is purchased, when a load is already running, or when an ad is
     * already cached. A successful load shows the ad at once rather than caching it for
     * showInterstitial.
     */
    fun initAdmobInterstitial(adUnitId: String, simpleName: String) {
        if (myPreferences.isItemPurchased) {
            return
        }
        if (isInterLoading)
            return
        if (admobInter != null)
            return
        isInterLoading = true
        val adRequest = AdRequest.Builder().build()

        loadingProgressBar?.setDialogMessage(getString(R.string.msg_ad_loading))
        loadingProgressBar?.show()

        InterstitialAd.load(this, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                admobInter = interstitialAd
                // The callback is attached before show, so dismissal and show failures still reach
                // nextLauncher.
                admobInter?.fullScreenContentCallback = admobInterCallbacks
                isInterLoading = false
                Log.e(TAG, "onAdLoaded: ")
                if (admobInter != null) {
                    admobInter?.show(this@AppAds)
                } else {
                    startActivity(mIntent)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e(TAG, "onAdFailedToLoad: ")

                // Only callers named ActivityHome and ActivityListFiles reset the loading state
                // and continue to mIntent after a failed load.
                if (simpleName == "ActivityHome") {
                    Log.e(TAG, "onAdFailedToLoad: all failed")
                    admobInter = null
                    isInterLoading = false
                    // Clearing this flag lets the app-open ad manager show ads again.
                    AppOpenAdManager.alreadyShowingAd = false

                    if (loadingProgressBar != null) {
                        loadingProgressBar!!.dismiss()
                    }
                    nextLauncher.launch(mIntent)
                } else if (simpleName == "ActivityListFiles") {
                    Log.e(TAG, "onAdFailedToLoad: all failed")
                    admobInter = null
                    isInterLoading = false
                    AppOpenAdManager.alreadyShowingAd = false

                    if (loadingProgressBar != null) {
                        loadingProgressBar!!.dismiss()
                    }
                    nextLauncher.launch(mIntent)
                }
            }
        })

    }

    /**
     * Posted by showInterstitial after its delay. With no cached ad, it starts mIntent directly
     * instead of going through nextLauncher.
     */
    private val runnableShow = Runnable {
        if (admobInter != null) {
            admobInter?.show(this@AppAds)
        } else {
            startActivity(mIntent)
        }
    }
    private var adRequestCounter = 0

    /**
     * Drops any cached ad and starts a fresh load. It is removed from the handler in onDestroy.
     */
    private val runnableRequest = Runnable {
        admobInter = null
        initAdmobInterstitial(context.getString(R.string.interstitial_Id), AppAds::class.java.simpleName)
    }
    private val admobInterCallbacks: FullScreenContentCallback =
        object : FullScreenContentCallback() {

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                nextLauncher.launch(mIntent)
                admobInter = null
                Log.e(TAG, "onAdFailedToShowFullScreenContent: ")

            }

            // An interstitial is shown only once, so the reference is cleared here.
            // alreadyShowingAd stays true until dismissal, which holds back app-open ads in the
            // meantime.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                handlerAd.removeCallbacks(runnableShow)
                admobInter = null
                AppOpenAdManager.alreadyShowingAd = true
                adAnnoyingCounter++
            }

            // LibraryApp.savedTime records when the last interstitial closed.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                LibraryApp.savedTime = System.currentTimeMillis()
                Log.e(TAG, "onAdDismissedFullScreenContent: ")
                handlerAd.removeCallbacks(runnableShow)
                AppOpenAdManager.alreadyShowingAd = false
                if (loadingProgressBar != null) {
                    loadingProgressBar!!.dismiss()
                }
                // The counter starts at 1 and each show adds 1. The extra is therefore first
                // attached after the 2nd ad (counter 3), then after every 3rd ad (0 to 3). The
                // extra stays on mIntent for later launches of that same Intent.
                if (adAnnoyingCounter >= 3) {
                    mIntent?.putExtra("annoying_ad_counter", adAnnoyingCounter)
                    adAnnoyingCounter = 0
                }
                nextLauncher.launch(mIntent)
            }
        }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. The result is ignored.
     */
    open val nextLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> }

    private var adAnnoyingCounter = 1
    /**
     * delay is in milliseconds. This only shows an ad already loaded into admobInter and never
     * loads one. Purchased users and offline devices go straight to mIntent.
     */
    fun showInterstitial(delay: Long) {
        if (myPreferences.isItemPurchased) {
            nextLauncher.launch(mIntent)
            return
        }

        if (AdUtils.isInternet(this@AppAds)) {
            loadingProgressBar?.setDialogMessage(getString(R.string.msg_ad_loading))
            loadingProgressBar?.show()
            handlerAd.postDelayed(runnableShow, delay)
        } else {
            nextLauncher.launch(mIntent)
        }

    }


    /**
     * Hidden when the item is purchased, the user is rewarded, or there is no connection. The
     * container is only replaced once an ad loads, so its earlier content stays until then.
     */
    fun initAdmobCollapsibleBanner(container: RelativeLayout) {
        if (myPreferences.isItemPurchased || myPreferences.isUserRewarded()) {
            container.visibility = View.GONE
            return
        }
        if (!AdUtils.isInternet(this@AppAds)) {
            container.visibility = View.GONE
            return
        }
        this.bannerContainer = container
        container.visibility = View.VISIBLE


        val adView = AdView(this)
        admobBannerAdView = adView

        admobBannerAdView!!.adUnitId = context.getString(R.string.banner_Id)

        //heightadaptive banner
        val adSize = AdUtils.calculateAdaptiveBannerSize(this, container)
        admobBannerAdView!!.setAdSize(adSize)

        val bundle = Bundle()
        // Network extra that asks AdMob for a collapsible banner anchored at the bottom.
        bundle.putString("collapsible", "bottom")
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java, bundle
        ).build()
        admobBannerAdView!!.loadAd(adRequest)
        admobBannerAdView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()

                container.removeAllViews()
                container.addView(adView)
            }
        }
    }


    /**
     * Same as initAdmobCollapsibleBanner, but requests a standard, non-collapsible banner.
     */
    fun initAdmobBanner(container: RelativeLayout) {


        if (myPreferences.isItemPurchased || myPreferences.isUserRewarded()) {
            container.visibility = View.GONE
            return
        }
        if (!AdUtils.isInternet(this@AppAds)) {
            container.visibility = View.GONE
            return
        }
        this.bannerContainer = container
        container.visibility = View.VISIBLE


        val adView = AdView(this)
        admobBannerAdView = adView

        admobBannerAdView!!.adUnitId = context.getString(R.string.banner_Id)

        //heightadaptive banner
        val adSize = AdUtils.calculateAdaptiveBannerSize(this, container)
        admobBannerAdView!!.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        admobBannerAdView!!.loadAd(adRequest)
        admobBannerAdView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                container.removeAllViews()
                container.addView(adView)
            }
        }
    }

    /**
     * Unlike the other banners, this one checks only the purchase and not the rewarded state.
     */
    fun initAdmobInlineBannerPortrait(container: RelativeLayout, height: Int) {
        if (myPreferences.isItemPurchased) {
            container.visibility = View.GONE
            return
        }
        if (!AdUtils.isInternet(this@AppAds)) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        this.bannerContainer = container


        val adView = AdView(this)
        admobBannerAdView = adView

        admobBannerAdView!!.adUnitId = getString(R.string.banner_Id)

        //heightadaptive banner
        admobBannerAdView!!.setAdSize(
            AdUtils.calculateAdaptiveInlineBannerSize(this, container, height)
        )
        val adRequest = AdRequest.Builder().build()
        admobBannerAdView!!.loadAd(adRequest)
        admobBannerAdView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                container.removeAllViews()
                container.addView(adView)
            }
        }
    }

    /**
     * activityOp 3 and 4 both build the small layout. On failure, 3 sets homeNativeAllFailed and 4
     * sets fileNativeAllFailed. Other values set no view and no flag.
     */
    protected open fun reqNativeAd(
        adUnitId: String,
        container: CardView,
        activityOp: Int
    ) {
        if (myPreferences.isItemPurchased) {
            container.visibility = View.GONE
            return
        } else {
            container.visibility = View.VISIBLE
        }
        val builder = AdLoader.Builder(this, adUnitId)

        val adLoader = builder.forNativeAd { nativeAd: NativeAd ->

            if (isDestroyed || isFinishing) {
                nativeAd.destroy()
            } else {
                // The previous native ad is destroyed before being replaced, so only one is held
                // at a time.
                if (admobNativeAd != null) {
                    admobNativeAd?.destroy()
                    admobNativeAd = null
                }
                admobNativeAd = nativeAd
                if (activityOp == 3) {
                    admobNativeAdView = populateNativeAdViewMain(nativeAd)
                }
                if (activityOp == 4) {
                    admobNativeAdView = populateNativeAdViewMain(nativeAd)
                }

                container.removeAllViews()
                container.addView(admobNativeAdView)
            }

        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)

                    when (activityOp) {
                        3 -> {
                            homeNativeAllFailed = true
                        }

                        4 -> {
                            fileNativeAllFailed = true
                        }
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Fills the small native layout, which has no media view. The secondary line shows the store
     * only when there is no advertiser, otherwise the advertiser, otherwise nothing. A star rating
     * above 0 replaces that line entirely.
     */
    open fun populateNativeAdViewMain(nativeAd: NativeAd): NativeAdView {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. Layout params come from the container when the view is added.
        val adView = inflater.inflate(R.layout.lyt_native_ad_small, null) as NativeAdView


        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon


        val callToActionButton = adView.findViewById<Button>(R.id.btn_cta)
        val headlineView = adView.findViewById<TextView>(R.id.tv_primary)
        val secondaryView = adView.findViewById<TextView>(R.id.tv_secondary)
        val bodyView = adView.findViewById<TextView>(R.id.tv_body)

        val iconView = adView.findViewById<ImageView>(R.id.iv_icon)
        val starView = adView.findViewById<RatingBar>(R.id.rating_bar)

        adView.callToActionView = callToActionButton
        adView.headlineView = headlineView

        secondaryView.visibility = View.VISIBLE
        var secondaryText: String
        if (adHasOnlyStore(nativeAd)) {
            adView.storeView = secondaryView
            secondaryText = store.toString()
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.advertiserView = secondaryView
            secondaryText = advertiser.toString()
        } else {
            secondaryText = ""
        }

        headlineView.text = headline
        callToActionButton.text = cta


        if (starRating != null && starRating > 0.0) {
            secondaryView.visibility = View.GONE
            starView.visibility = View.VISIBLE
            starView.rating = starRating.toFloat()
            adView.starRatingView = starView
        } else {
            secondaryView.text = secondaryText
            secondaryView.visibility = View.VISIBLE
            starView.visibility = View.GONE
        }
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(icon.drawable)
            adView.iconView = iconView
        } else {
            iconView.visibility = View.GONE
        }

        // The null check allows layouts that have no tv_body view.
        if (bodyView != null) {
            bodyView.text = body
            adView.bodyView = bodyView
        }
        // setNativeAd runs last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd)
        return adView
    }

    /**
     * Medium layout variant that also binds a MediaView, center-cropped when the ad has media
     * content.
     */
    open fun populateNativeAdView(nativeAd: NativeAd): NativeAdView {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(
            R.layout.layout_native_ad_view_medium, null
        ) as NativeAdView


        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon
        val mediaContent = nativeAd.mediaContent


        val callToActionButton = adView.findViewById<Button>(R.id.btn_cta)
        val headlineView = adView.findViewById<TextView>(R.id.tv_primary)
        val secondaryView = adView.findViewById<TextView>(R.id.tv_secondary)
        val bodyView = adView.findViewById<TextView>(R.id.tv_body)

        val mediaView: MediaView = adView.findViewById(R.id.media_view)
        val iconView = adView.findViewById<ImageView>(R.id.iv_icon)
        val starView = adView.findViewById<RatingBar>(R.id.rating_bar)

        adView.callToActionView = callToActionButton
        adView.headlineView = headlineView
        adView.mediaView = mediaView

        secondaryView.visibility = View.VISIBLE
        var secondaryText: String
        if (adHasOnlyStore(nativeAd)) {
            adView.storeView = secondaryView
            secondaryText = store.toString()
        } else if (!TextUtils.isEmpty(advertiser)) {
            adView.advertiserView = secondaryView
            secondaryText = advertiser.toString()
        } else {
            secondaryText = ""
        }

        headlineView.text = headline
        callToActionButton.text = cta
        if (mediaContent != null) {
            mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
            mediaView.mediaContent = mediaContent
        }


        if (starRating != null && starRating > 0.0) {
            secondaryView.visibility = View.GONE
            starView.visibility = View.VISIBLE
            starView.rating = starRating.toFloat()
            adView.starRatingView = starView
        } else {
            secondaryView.text = secondaryText
            secondaryView.visibility = View.VISIBLE
            starView.visibility = View.GONE
        }
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(icon.drawable)
            adView.iconView = iconView
        } else {
            iconView.visibility = View.GONE
        }

        if (bodyView != null) {
            bodyView.text = body
            adView.bodyView = bodyView
        }
        adView.setNativeAd(nativeAd)
        return adView
    }

    /**
     * TextUtils.isEmpty treats null as empty. For example, store "X" with advertiser null returns
     * true, while any non-empty advertiser returns false.
     */
    open fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }


    fun adLogger(msg: String) {
        Log.d(TAG, "adLogger: $msg")
    }

    /**
     * Also clears and hides the last container handed to a banner initializer.
     */
    fun destroyBanners() {
        if (admobBannerAdView != null) {
            admobBannerAdView!!.destroy()
        }


        if (bannerContainer != null) {
            bannerContainer!!.removeAllViews()
            bannerContainer!!.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        destroyInters()
        destroyBanners()
        admobNativeAd?.destroy()
        handlerAd.removeCallbacks(runnableRequest)
        super.onDestroy()
    }

    /**
     * Any key on the loading dialog, including back, cancels the pending show and closes the
     * dialog. Returning true consumes the event.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        handlerAd.removeCallbacks(runnableShow)
        adRequestCounter = 0
        if (dialog != null) {
            dialog.dismiss()
        }
        return true
    }

    /**
     * Only drops the reference, so a later initAdmobInterstitial call can load again.
     */
    fun destroyInters() {
        if (admobInter != null) {
            admobInter = null
        }
    }
}
