/*
 * Robolectric tests drive the home screen end to end: the scan of the files that setUp writes into
 * emulated external storage, the twelve category tiles with their counts and premium badges, the
 * storage-permission dialog, the drawer and toolbar menu, billing state, activity results and the
 * promotion dialog. Every test gets its activity through home(), which blocks in settle() until
 * the view model reports the scan finished and the first tile's count matches the scanned list, so
 * assertions read a settled grid. The billing test switches on BillingClient are static, so
 * tearDown resets them after each test. Started intents are read from the activity's shadow, which
 * hands each one out once.
 */
package documents.reader.documentmanager.free.activities

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.google.android.material.navigation.NavigationView
import com.sydenor.pdfviewer.ActivityViewerPdf
import documents.appFlaws.activities.ActivityIntroSlides
import documents.appFlaws.activities.ActivityLanguage
import documents.appFlaws.activities.ActivityPrivacyPolicy
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.StartApp
import documents.reader.documentmanager.free.dialogs.DialogOtherAppPromotion
import documents.reader.documentmanager.free.dialogs.DialogReward
import documents.reader.documentmanager.free.viewModels.ViewModelHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // tall enough for all twelve tiles
class HomeTest {
    /**
     * The Robolectric application, shared by the preferences, the app-ops shadow and the string
     * lookups.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it is read on each use, after setUp has registered
     * the "sd" external dir.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // Stored before any launch, because home() casts whatever StartApp.launch returns to
        // ActivityHome.
        MyPreferences(app).apply { setLanguageSelected(true); setFirstTimeLaunch(false); setPrivacyPolicyAccepted(true) }
        ShadowEnvironment.addExternalDir("sd") // Environment.isExternalStorageManager() reads the first one
        // Worked count: a.pdf, b.docx, sub/deep/c.txt and sub/d.json give the four counted files
        // (PDF, Word, Text and JSON one each), while DCIM/e.pdf and F.PDF must not appear. The
        // nested paths check that the scan goes into subfolders.
        for (name in listOf("a.pdf", "b.docx", "sub/deep/c.txt", "sub/d.json", "DCIM/e.pdf", "F.PDF"))
            // mkdirs creates sub/deep, sub and DCIM before writing; for top-level names the parent
            // is root itself.
            File(root, name).apply { parentFile!!.mkdirs(); writeText("x") }
    }

    @After
    fun tearDown() {
        // The billing switches are static, so a purchase added in one test would otherwise show up
        // in the next.
        BillingClient.testPurchaseMode = false
        BillingClient.testPurchases.clear()
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid: MODE_ERRORED stands for a denial
     * and MODE_ALLOWED for a grant.
     */
    private fun allFilesAccess(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    /** Idles until the scan is over and the shown tiles are counted from its result (the grid list is rebuilt in place). */
    private fun settle(home: ActivityHome) {
        // Using the activity as owner returns the same ViewModelHome instance the activity itself
        // observes.
        val model = ViewModelProvider(home)[ViewModelHome::class.java]
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerView)
        // 500 rounds, each moving the looper 20 ms of virtual time and sleeping 10 ms of real
        // time, cap the wait at a few seconds of wall time before the AssertionError below.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Null while tile 0 has no bound view holder; otherwise it holds the tile's joined
            // texts, for example "All Documents 4 files".
            val shown = tiles.findViewHolderForAdapterPosition(0)?.let { StartApp.texts(it.itemView).joinToString(" ") }
            // All three conditions must hold. With the setUp files, tile 0 must end in " 4 files"
            // when liveAllFilesList holds four entries, so a grid still showing a previous scan's
            // count does not end the wait.
            if (model.liveIsLoadingFiles.value == false && tiles.adapter!!.itemCount == 12 &&
                shown?.endsWith(" ${model.liveAllFilesList.value?.size} files") == true) return
            // The real sleep lets the background scan thread make progress, since idleFor only
            // moves the looper's virtual clock.
            Thread.sleep(10)
        }
        throw AssertionError("the scan did not end")
    }

    /**
     * The optional intent is passed on to StartApp.launch; null launches with no extras.
     */
    private fun home(intent: Intent? = null) = (StartApp.launch(intent) as ActivityHome).also { settle(it) }
    /**
     * The !! throws if tile i has no bound view holder, so the test fails there instead of later.
     */
    private fun tile(home: Activity, i: Int) = home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    private fun tileText(home: Activity, i: Int) = StartApp.texts(tile(home, i)).joinToString(" ")
    /**
     * isShown is true only if the icon and all its ancestors are visible, so a hidden tile never
     * counts as badged.
     */
    private fun badged(home: Activity) = (0 until 12).filter { tile(home, it).findViewById<View>(R.id.iv_premium_feature).isShown }
    /**
     * Returns the next started intent and removes it from the shadow's queue; null when nothing
     * was started.
     */
    private fun started(home: Activity) = shadowOf(home).nextStartedActivity
    private fun startedClass(home: Activity) = started(home).component!!.className
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Fires the drawer menu item as if tapped (flags 0), then idles so any work it posted runs
     * before the caller checks.
     */
    private fun drawer(home: Activity, id: Int) =
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(id, 0).also { idle() }

    @Test
    fun homeCountsFilesByTypeAndATileOpensItsList() {
        // 25 of 100 blocks are free: the assertions below expect 100 KB free and a bar at 75, that
        // is (100 − 25) / 100 in percent.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25)
        val home = home()
        // DCIM is skipped and ".PDF" is not counted
        assertEquals(listOf("All Documents 4", "PDF 1", "PowerPoint 0", "Excel 0", "Word 1", "CSV 0", "HTML 0", "XML 0",
            "Text 1", "Java 0", "JSON 1", "Log 0").map { "$it files" }, (0 until 12).map { tileText(home, it) })
        assertEquals("100 KB", home.findViewById<TextView>(R.id.tv_storage_free_val).text.toString())
        assertEquals(75, home.findViewById<ProgressBar>(R.id.progressBar).progress)

        // Zeroed first, so the check below passes only if the tile tap changes it.
        LibraryApp.savedTime = 0
        tile(home, 1).performClick()
        idle()
        assertTrue("the interstitial was shown and closed", LibraryApp.savedTime != 0L)
        val next = started(home)
        assertEquals(ActivityListFiles::class.java.name, next.component!!.className)
        // Extra 1 is the tapped tile's position, the PDF tile in the order asserted above.
        assertEquals(1, next.getIntExtra("KEY_INTENT_FILE_TYPE", -1))
    }

    @Test
    fun storagePermissionDialogDenyAllowAndLoadOnGrant() {
        // Denied before launch, so the permission dialog appears as the screen starts.
        allFilesAccess(false)
        val home = home()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(StartApp.texts(dialog.window!!.decorView).contains(app.getString(R.string.app_storage_permission_title)))
        dialog.findViewById<View>(R.id.btn_deny).performClick()
        assertFalse(dialog.isShowing)
        tile(home, 1).performClick() // a tap without the permission asks again
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        // Written while access is still denied, so only the rescan that follows the grant can
        // raise the PDF count from 1 to 2.
        File(root, "g.pdf").writeText("x")
        again.findViewById<View>(R.id.btn_allow).performClick()
        assertFalse(again.isShowing)
        // The "allow" button leaves through startActivityForResult, so the intent comes from the
        // for-result queue.
        val settings = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // Granted before the result is delivered, so the reload the result triggers runs with the
        // permission.
        allFilesAccess(true)
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null)
        // Waits again, this time for the rescan the result started.
        settle(home)
        assertEquals("PDF 2 files", tileText(home, 1))
    }

    @Test
    fun tileTapsAreGatedByLoadingPremiumAndNetwork() {
        val home = home()
        // Positions 9, 10 and 11 are Java, JSON and Log in the tile order of the first test.
        assertEquals(listOf(9, 10, 11), badged(home))
        // The new file changes the Log count from 0 to 1, so the final check proves the refresh
        // rescanned.
        File(root, "h.log").writeText("x")
        var whileLoading: List<Any?>? = null // a tap during the rescan: its toast and whether the icon turns
        // Registered before the refresh so it sees loading turn true. The value it receives at
        // once is false, so it taps nothing then; during the rescan it taps the PDF tile and
        // records the toast and whether the refresh icon has an animation.
        ViewModelProvider(home)[ViewModelHome::class.java].liveIsLoadingFiles.observe(home) {
            if (it) whileLoading = tile(home, 1).performClick().let { listOf(toast(), home.findViewById<View>(R.id.iv_refresh).animation != null) }
        }
        home.findViewById<View>(R.id.bt_refresh).performClick()
        settle(home)
        assertEquals(listOf(app.getString(R.string.msg_toast_files_loading), true), whileLoading)
        // The tap made during loading started nothing.
        assertNull(started(home))
        assertEquals("Log 1 files", tileText(home, 11))

        // Position 10 is the badged JSON tile; without a purchase it leads to the premium screen
        // and home finishes.
        tile(home, 10).performClick() // JSON without a purchase
        assertEquals(ActivityPremiums::class.java.name, startedClass(home))
        assertTrue(home.isFinishing)

        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tile(home, 0).performClick()
        assertEquals(app.getString(R.string.alert_internet_required), toast())
        shadowOf(home).clickMenuItem(R.id.menu_bt_premium)
        // The toolbar's premium item warns with a different message from the tile's.
        assertEquals(app.getString(R.string.alert_msg_no_internet), toast())
        assertNull(started(home))
    }

    @Test
    fun purchasedUserHasNoBadgesOpensJavaAndSeesSubscribedDialog() {
        val sub = app.getString(R.string.sub_plane_weekly)
        // Test mode makes the billing client report the purchases in testPurchases; this one's
        // productId is the weekly plan.
        BillingClient.testPurchaseMode = true
        BillingClient.testPurchases.add(Purchase("""{"productId":"$sub","purchaseToken":"t"}""", ""))
        val home = home()
        // With the weekly plan bought, not even the Java, JSON and Log tiles are badged.
        assertEquals(emptyList<Int>(), badged(home))
        tile(home, 9).performClick()
        idle()
        assertEquals(9, started(home).getIntExtra("KEY_INTENT_FILE_TYPE", -1))
        // For a subscriber the drawer's premium item shows a dialog naming the plan, where an
        // unpaid user is sent to ActivityPremiums at the end of the next test.
        drawer(home, R.id.btnMenuPremium)
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains(sub) })
    }

    @Test
    fun drawerToolbarBackAndUpdateResult() {
        val home = home()
        // Taps a drawer item, then reads whatever it started.
        fun routeOf(id: Int) = drawer(home, id).let { started(home) }
        // Favourites reuse the list screen with type 12, one past the last tile position 11.
        assertEquals(12, routeOf(R.id.btnMenuFavFiles).getIntExtra("KEY_INTENT_FILE_TYPE", -1))
        assertEquals(ActivityLanguage::class.java.name, routeOf(R.id.btnMenuLanguage).component!!.className)
        assertEquals(ActivityIntroSlides::class.java.name, routeOf(R.id.btnMenuIntro).component!!.className)
        assertEquals(ActivityPrivacyPolicy::class.java.name, routeOf(R.id.btnMenuPrivacy).component!!.className)
        val share = routeOf(R.id.btnMenuShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps a text intent whose text ends with the store details link for this
        // package.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        // Picking an external file goes through the document picker for a result.
        drawer(home, R.id.btnMenuExternalFiles)
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertTrue(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("application/pdf"))
        // The supplier blocks on the latch for up to two seconds on whatever thread opens the
        // stream.
        val release = CountDownLatch(1) // a slow document provider: its content comes once released
        val slow = Uri.parse("content://docs/slow.pdf")
        shadowOf(app.contentResolver).registerInputStreamSupplier(slow) { release.await(2, TimeUnit.SECONDS); "x".byteInputStream() }
        // One pick per viewer: a file URI of a .txt file must open ActivityFilesReader, and the
        // content URI of a .pdf must open ActivityViewerPdf.
        for ((uri, cls) in listOf(Uri.fromFile(File(root, "sub/deep/c.txt")) to ActivityFilesReader::class.java, slow to ActivityViewerPdf::class.java)) {
            // Cleared first, so an intent left from an earlier step cannot satisfy the poll below.
            shadowOf(home).clearNextStartedActivities()
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
            // receiveResult has returned while the supplier is still blocked, and nothing has
            // started yet; only then is the stream released.
            if (uri == slow) { assertNull(started(home)); release.countDown() } // the main thread is not held meanwhile
            var opened: Intent? = null
            // Polls up to 200 rounds of idle plus 10 ms sleep, keeping the first started intent
            // seen.
            repeat(200) { if (opened == null) { idle(); Thread.sleep(10); opened = started(home) } }
            assertEquals(cls.name, opened!!.component!!.className)
        }

        shadowOf(home).clickMenuItem(R.id.menu_bt_show_reward)
        val reward = ShadowDialog.getLatestDialog() as DialogReward
        // Lets the dialog's posted work run before its button is tapped.
        idle()
        reward.findViewById<View>(R.id.bt_show_rewarded_ad).performClick()
        idle()
        assertEquals(app.getString(R.string.alert_msg_reward_success), toast())
        // After a successful reward the toolbar item is hidden.
        assertFalse(shadowOf(home).optionsMenu.findItem(R.id.menu_bt_show_reward).isVisible)

        val drawerLayout = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Each of the 40 steps moves virtual time 20 ms and calls computeScroll so the drawer's
        // slide animation advances to its end.
        fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawerLayout.computeScroll() }
        shadowOf(home).clickMenuItem(android.R.id.home)
        frames()
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back closes it instead of asking to exit.
        home.onBackPressed()
        frames()
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START))

        shadowOf(home).callOnActivityResult(8219, Activity.RESULT_OK, null) // the in-app update's result
        assertEquals(app.getString(R.string.update_success), toast())
        assertFalse(home.isFinishing)
        // A cancelled update result finishes the home screen.
        shadowOf(home).callOnActivityResult(8219, Activity.RESULT_CANCELED, null)
        assertTrue(home.isFinishing)
        // Clears the finishing flag, so the exit checks below start from false.
        shadowOf(home).resetIsFinishing()
        // Back opens the exit dialog and is answered No; the drawer's Exit item opens it again and
        // is answered Yes.
        for ((open, button) in listOf({ home.onBackPressed() } to AlertDialog.BUTTON_NEGATIVE, { drawer(home, R.id.btnMenuExit) } to AlertDialog.BUTTON_POSITIVE)) {
            open()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            idle()
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, home.isFinishing) // Yes closes the app
        }
        shadowOf(home).resetIsFinishing()
        // Without a purchase the premium entries of both the drawer and the toolbar open
        // ActivityPremiums.
        drawer(home, R.id.btnMenuPremium)
        assertEquals(ActivityPremiums::class.java.name, startedClass(home))
        shadowOf(home).clickMenuItem(R.id.menu_bt_premium)
        assertEquals(ActivityPremiums::class.java.name, startedClass(home))
    }

    @Test
    fun promotionExtrasOpenTheDialogAndItsButtons() {
        // A fresh home is launched for each button, since each tap closes the dialog.
        for (button in listOf(R.id.bt_not_now, R.id.bt_try_it_now)) {
            val home = home(Intent(app, ActivityHome::class.java).putExtra("action", "promotion")
                .putExtra("title", "New app").putExtra("message", "Try it").putExtra("appUrl", "https://example.com/app"))
            val dialog = ShadowDialog.getLatestDialog() as DialogOtherAppPromotion
            assertTrue(StartApp.texts(dialog.window!!.decorView).containsAll(listOf("New app", "Try it")))
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            // "Try it now" starts a view of the URL from the extras; "not now" starts nothing, so
            // started returns null and the safe call yields null.
            assertEquals(if (button == R.id.bt_try_it_now) "https://example.com/app" else null, started(home)?.dataString)
        }
    }
}
