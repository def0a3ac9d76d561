/*
 * Checks ad behaviour on home, the file reader and several dialogs under Robolectric. setUp marks
 * the first-run steps as done, adds an external directory and grants all-files access, so
 * StartApp.launch lands on home and its file scan can run. home() waits for that scan to end. Paid
 * state is simulated by setting BillingClient's testPurchaseMode and testPurchases, which unpaid()
 * clears after each test. The tests tap views, idle the main looper by virtual time, and then read
 * the next started intent, the latest dialog or the latest toast.
 */
package documents.reader.documentmanager.free.activities

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import documents.appFlaws.utilsFlaws.AppOpenAdManager
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.StartApp
import documents.reader.documentmanager.free.dialogs.DialogAnnoyingAds
import documents.reader.documentmanager.free.viewModels.ViewModelHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = MyPreferences(app)

    @Before
    fun setUp() {
        // The three flags send the launch straight to home instead of a first-run screen.
        prefs.setLanguageSelected(true); prefs.setFirstTimeLaunch(false); prefs.setPrivacyPolicyAccepted(true)
        ShadowEnvironment.addExternalDir("sd")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    @After
    fun unpaid() { BillingClient.testPurchaseMode = false; BillingClient.testPurchases.clear() }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Home, from the launcher, once its file scan is over (tiles ignore taps during the scan). */
    private fun home(): ActivityHome {
        val home = StartApp.launch() as ActivityHome
        // With home as the owner, the provider returns the same ViewModelHome the activity
        // observes.
        val scan = ViewModelProvider(home)[ViewModelHome::class.java]
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerView)
        // At most 500 rounds of 20 ms virtual idle plus a 10 ms real sleep. It returns once
        // liveIsLoadingFiles is false and the first tile has a view holder.
        repeat(500) {
            idle(20)
            if (scan.liveIsLoadingFiles.value == false && tiles.findViewHolderForAdapterPosition(0) != null) return home
            Thread.sleep(10)
        }
        throw AssertionError("the scan did not end")
    }

    /** Taps the "all documents" tile; returns what home has started so far. */
    private fun tapTile(home: ActivityHome): Intent? {
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Null when nothing has started yet, as when an interstitial runs before the screen opens.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun rewardRemovesAds() {
        val home = home()
        // Looked up anew on each call, so the assertion sees the item's current visibility.
        val item = { home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_bt_show_reward) }
        fun open(): Dialog = home.findViewById<View>(R.id.menu_bt_show_reward).performClick().let { ShadowDialog.getLatestDialog() }
        var dialog = open()
        // The first frame binds the buttons; it comes before the ad's answer.
        DataBindingUtil.getBinding<ViewDataBinding>(dialog.findViewById(R.id.root_view_content))!!.executePendingBindings()
        // Tapped before any idle, so the ad has not answered and only the wait toast shows. Close
        // must then leave the user unrewarded and the menu item visible.
        dialog.findViewById<View>(R.id.bt_show_rewarded_ad).performClick()
        assertEquals(home.getString(R.string.alert_msg_wait_Loading_video), ShadowToast.getTextOfLatestToast())
        idle()
        dialog.findViewById<View>(R.id.bt_close).performClick()
        assertFalse(dialog.isShowing || prefs.isUserRewarded())
        assertTrue(item().isVisible)

        // This time an idle comes first, so the ad has answered. The tap rewards the user, closes
        // the dialog, hides the item and shows the success toast.
        dialog = open(); idle()
        dialog.findViewById<View>(R.id.bt_show_rewarded_ad).performClick(); idle()
        assertTrue(prefs.isUserRewarded())
        assertFalse(dialog.isShowing || item().isVisible)
        assertEquals(home.getString(R.string.alert_msg_reward_success), ShadowToast.getTextOfLatestToast())
        // A rewarded user opens screens without an interstitial.
        assertEquals(ActivityListFiles::class.java.name, tapTile(home)!!.component!!.className)
    }

    @Test
    fun bannersInterstitialsAndNativeAdsOnlyForUnpaidUsers() {
        val doc = File(app.filesDir, "a.txt").apply { writeText("text") }
        // Two passes, unpaid then paid. The paid pass stores the purchase flag and adds a purchase
        // of docmanager_weekly to the test purchases.
        for (paid in listOf(false, true)) {
            prefs.setItemPurchased(paid)
            BillingClient.testPurchaseMode = paid
            if (paid) BillingClient.testPurchases.add(Purchase("{\"productId\":\"docmanager_weekly\"}", ""))
            val home = home()
            val banner = home.findViewById<ViewGroup>(R.id.banner_main)
            // The home banner is GONE only for the paid user.
            assertEquals(paid, banner.visibility == View.GONE)
            var next = tapTile(home)
            if (!paid) {
                assertTrue(banner.getChildAt(0) is AdView)
                // For the unpaid user, nothing starts until an idle lets the interstitial finish.
                // The first intent has no annoying_ad_counter extra, and the second tap's intent
                // carries 3.
                assertNull(next) // the interstitial runs first
                idle(); next = shadowOf(home).nextStartedActivity
                assertFalse(next.hasExtra("annoying_ad_counter"))
                tapTile(home); idle()
                assertEquals(3, shadowOf(home).nextStartedActivity.getIntExtra("annoying_ad_counter", 0))
            }
            assertEquals(ActivityListFiles::class.java.name, next!!.component!!.className)

            // The reader opens a text file. Its native ad container is GONE when paid and holds a
            // NativeAdView when unpaid.
            val reader = Robolectric.buildActivity(ActivityFilesReader::class.java,
                ActivityFilesReader.launchDocFromPath(app, doc.path)).setup().get()
            idle()
            val native = reader.findViewById<ViewGroup>(R.id.container_native_viewer_all)
            assertEquals(paid, native.visibility == View.GONE)
            if (!paid) assertTrue(native.getChildAt(0) is NativeAdView)
            // Back followed by Yes finishes the reader in both passes, but only the unpaid pass
            // leaves the reader's loading dialog shown.
            reader.onBackPressed()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertTrue(reader.isFinishing) // unpaid: after the interstitial, under its loading dialog
            assertEquals(!paid, ShadowDialog.getShownDialogs().contains(reader.loadingProgressBar))
        }
    }

    @Test
    fun adRemovalOfferOnTheListAfterTheThirdInterstitial() {
        val home = home()
        // Two taps, each followed by an idle, give two list-screen intents. Both screens are then
        // set up, so the offer can come from the list screen.
        val (plain, third) = (1..2).map { tapTile(home); idle(); shadowOf(home).nextStartedActivity }
        for (intent in listOf(plain, third)) Robolectric.buildActivity(ActivityListFiles::class.java, intent).setup()
        // Polls for up to 10 s of real time, alternating 50 ms of virtual idle with 10 ms of
        // sleep, until a DialogAnnoyingAds is shown.
        val end = System.currentTimeMillis() + 10_000 // billing connects after 200 ms, the query answers from IO
        while (ShadowDialog.getShownDialogs().none { it is DialogAnnoyingAds } && System.currentTimeMillis() < end) { idle(50); Thread.sleep(10) }
        // single also fails if more than one offer dialog was shown.
        val dialog = ShadowDialog.getShownDialogs().single { it is DialogAnnoyingAds }
        assertTrue(dialog.isShowing)
        assertTrue("In Just \$9.99" in StartApp.texts(dialog.window!!.decorView))
        // After the purchase attempt the flag stays false and the offer stays open.
        dialog.findViewById<View>(R.id.bt_remove_ads).performClick(); idle()
        assertFalse(prefs.isItemPurchased()) // the billing stand-in answers USER_CANCELED
        assertTrue(dialog.isShowing)
    }

    @Test
    fun appOpenAdOnReturnToForeground() {
        // Robolectric does not run the manifest's providers (androidx.startup), so run it as Android does at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // ProcessLifecycleOwner outlives Robolectric's per-test Application: drop earlier tests' managers.
        val manager = (app as LibraryApp).appOpenAdManager!!
        // The registry is reached by reflection through observerMap. Every observer other than
        // this test's manager is removed, so only it reacts to the foreground events below.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        (observers.get(lifecycle) as Iterable<Map.Entry<LifecycleObserver, *>>).map { it.key }
            .filter { it !== manager }.forEach(lifecycle::removeObserver)
        // The flag is read through the class, not an instance, so a value left by another test
        // could block the ad; it is reset here.
        AppOpenAdManager.alreadyShowingAd = false

        val home = Robolectric.buildActivity(ActivityHome::class.java).setup()
        idle(1000) // the first start loads the ad
        // Pauses and stops home, waits 1 s of virtual time, then brings it back and returns
        // whatever dialog the manager now holds.
        fun returnToForeground(): Dialog? {
            home.pause().stop(); idle(1000)
            home.restart().resume() // restart() also starts
            return manager.dialog
        }
        // No ad dialog may appear while alreadyShowingAd is set or while the item is purchased.
        AppOpenAdManager.alreadyShowingAd = true // as while an interstitial shows
        assertNull(returnToForeground())
        AppOpenAdManager.alreadyShowingAd = false
        prefs.setItemPurchased(true)
        assertNull(returnToForeground())
        prefs.setItemPurchased(false)

        val dialog = returnToForeground()!!
        assertTrue(dialog.isShowing)
        // The dialog's only text is the welcome message, and it must be gone after 600 ms with
        // alreadyShowingAd cleared.
        assertEquals(listOf(home.get().getString(R.string.welcome_message)), StartApp.texts(dialog.window!!.decorView))
        idle(600) // shown after 500 ms, then dismissed
        assertFalse(dialog.isShowing || AppOpenAdManager.alreadyShowingAd)
    }
}
