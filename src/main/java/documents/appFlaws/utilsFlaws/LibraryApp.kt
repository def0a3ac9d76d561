/*
 * Defines the Application subclass that, when the process starts, logs once and creates one
 * AppOpenAdManager bound to this application. Its companion keeps process-wide mutable state: a
 * saved timestamp starting at zero and boolean switches that other code can read or flip.
 */
package documents.appFlaws.utilsFlaws

import android.app.Application
import android.util.Log

open class LibraryApp : Application() {
    val TAG = "Application_test"

    var appOpenAdManager: AppOpenAdManager? = null
    override fun onCreate() {
        super.onCreate()

        Log.e(TAG, "onCreate: ")
        appOpenAdManager = AppOpenAdManager(this)
    }

    companion object {
        var savedTime: Long = 0

        // Admob application level ad config
        var admobAdsEnabled: Boolean = true
        /**
         * Every switch starts true and lives only in memory, so each new process resets them all
         * to true.
         */
        var spAppOpenEnabled: Boolean = true
        var spInterEnabled : Boolean = true
        var langNativeEnabled: Boolean = true
        var introNativeEnabled: Boolean = true
        var mainNativeEnabled: Boolean = true
        var mainInterEnabled: Boolean = true
        var filesNativeEnabled: Boolean = true
        var filesInterEnabled: Boolean = true
        var viewNativeEnabled: Boolean = true
        var viewInterEnabled: Boolean = true
    }
}
