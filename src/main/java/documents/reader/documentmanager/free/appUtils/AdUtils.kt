package documents.reader.documentmanager.free.appUtils

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize

object AdUtils {
    fun isInternet(context: Context): Boolean = AppUtils.isNetworkConnected(context)

    /**
     * Anchored adaptive banner as wide as the container, or as the screen while the container is
     * not laid out yet.
     */
    fun calculateAdaptiveBannerSize(activity: Activity, container: View): AdSize =
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp(activity, container))

    /**
     * Inline adaptive banner for the same width; its height follows the ad, up to maxHeight dp.
     */
    fun calculateAdaptiveInlineBannerSize(activity: Activity, container: View, maxHeight: Int): AdSize =
        AdSize.getInlineAdaptiveBannerAdSize(adWidthDp(activity, container), maxHeight)

    private fun adWidthDp(activity: Activity, container: View): Int {
        val metrics = activity.resources.displayMetrics
        val widthPixels = if (container.width > 0) container.width else metrics.widthPixels
        return (widthPixels / metrics.density).toInt()
    }
}
