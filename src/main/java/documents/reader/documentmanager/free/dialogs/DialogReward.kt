/*
 * Shows a dialog that cannot be cancelled and starts loading a rewarded interstitial ad as soon as
 * it is created, so the user can watch the ad or close the dialog. The progress bar stays visible
 * while the ad loads. It is hidden, and the close button shown, once an ad loads or every retry
 * has failed. The watch button checks that progress-bar visibility to choose between a wait toast
 * and showing the ad. The full-screen callbacks drop the stored ad and dismiss the dialog when
 * playback ends or fails.
 */
package documents.reader.documentmanager.free.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.appFlaws.utilsFlaws.AppOpenAdManager
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.LayoutDialogRewardBinding

/**
 * An Activity is passed in besides the Context because showing the ad and finding the toast's root
 * content view both use it. When myPreferences is null, an earned reward is not recorded.
 */
class DialogReward(
    context: Context,
    private val activity: Activity?,
    private val myPreferences: MyPreferences?,
    private val currentLocale: String
) : Dialog(context), OnClickListener {
    private lateinit var binding: LayoutDialogRewardBinding
    /**
     * Counts failed load attempts for this dialog instance, and the shown code never resets it.
     */
    private var adRequestCounter = 0
    /**
     * Null means no ad is ready: loading is still running or failed, or the ad was already shown
     * or failed to show.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dialog_reward, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps do nothing, so the dialog closes only through the close
        // button, the watch button when no ad exists, or the ad callbacks.
        setCancelable(false)
        init()
    }

    private fun init() {
        // The load callbacks write to binding, which onCreate has already inflated before calling
        // init.
        loadRewardedInterstitial()
        binding.clickHandler = this
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT
        window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog_15sdp)
    }

    private fun loadRewardedInterstitial() {
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(context, context.getString(R.string.rewarded_interstitial_id), adRequest, object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                // Leaves the loading state; onClick treats a visible progress bar as still
                // loading.
                binding.progressBar.visibility = View.GONE
                binding.btClose.visibility = View.VISIBLE
                rewardedInterstitialAd = ad
                // The callback is attached before show can be called, so every full-screen event
                // of this ad reaches the dialog.
                rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        rewardedInterstitialAd = null
                        dismiss()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // The ad is dropped once it is on screen, and the app-open ad manager is
                        // told a full-screen ad is showing.
                        rewardedInterstitialAd = null
                        AppOpenAdManager.setAlreadyShowingAd(true)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Clears that flag again and closes the dialog once the user leaves the
                        // ad.
                        AppOpenAdManager.setAlreadyShowingAd(false)
                        dismiss()
                    }
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Retry a few times before letting the user close the dialog
                adRequestCounter++
                if (adRequestCounter <= 4) {
                    loadRewardedInterstitial()
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.btClose.visibility = View.VISIBLE
                }
            }
        })

    }

    private fun showRewardedAd() {
        if (rewardedInterstitialAd != null) {
            // The trailing lambda is the reward listener and sets the rewarded preference. Closing
            // the dialog is left to the full-screen callbacks.
            rewardedInterstitialAd?.show(activity!!) {
                myPreferences?.setUserRewarded(true)
            }
        } else {
            // With no ad available, because loading gave up or the ad was already used, tapping
            // watch just closes the dialog.
            dismiss()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_close -> {
                dismiss()
            }

            R.id.bt_show_rewarded_ad -> {
                // While the bar is visible no ad has loaded yet, so a toast asks the user to wait.
                if (binding.progressBar.visibility == View.VISIBLE) {
                    AppUtils.showToast(activity?.findViewById(android.R.id.content), context.getString(R.string.alert_msg_wait_Loading_video))
                } else {
                    showRewardedAd()
                }
            }
        }
    }

}
