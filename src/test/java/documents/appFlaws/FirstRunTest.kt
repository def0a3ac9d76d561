/*
 * Walks the app's first-run screens under Robolectric: splash routing, the language list, the
 * intro slides, and the privacy policy screen with its consent dialog. Three flags stored through
 * MyPreferences decide where each screen sends the user: language selected, first launch, and
 * privacy policy accepted. Tests set these flags with flags() before a step. They then read the
 * next started intent from the activity's shadow instead of running the target. StartApp.launch
 * supplies the first screen where a test needs the app's own start.
 */
package documents.appFlaws

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sydenor.pdfviewer.ActivityViewerPdf
import documents.appFlaws.activities.ActivityIntroSlides
import documents.appFlaws.activities.ActivityLanguage
import documents.appFlaws.activities.ActivityPrivacyPolicy
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.mylibrary.R
import documents.reader.documentmanager.free.StartApp
import documents.reader.documentmanager.free.activities.ActivityHome
import documents.reader.documentmanager.free.activities.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = MyPreferences(app)

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one start; null
     * means nothing was started.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    /**
     * One idle after setup runs work the screen posts while starting.
     */
    private fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get().also { idle() }
    /**
     * Writes all three flags at once, so each step begins from a known combination.
     */
    private fun flags(language: Boolean, first: Boolean, policy: Boolean) =
        prefs.run { setLanguageSelected(language); setFirstTimeLaunch(first); setPrivacyPolicyAccepted(policy) }

    @Test
    fun splashRoutesByStoredFlagsAfterTwoSeconds() {
        // The launcher intent carries "action" = "promotion" to check that splash passes the extra
        // on to home.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("action", "promotion")
        // Builds a new splash each time. Nothing may be started after 1900 ms of virtual time, and
        // a start must exist 200 ms later, so the route fires between 1.9 s and 2.1 s.
        fun route(intent: Intent = launcher): Intent? {
            val splash = Robolectric.buildActivity(ActivitySplash::class.java, intent).setup().get()
            idle(1900)
            assertNull(next(splash))
            idle(200)
            return next(splash)
        }
        // With no flag set, splash goes to the language screen.
        assertEquals(ActivityLanguage::class.java.name, route()!!.component!!.className)
        // Language chosen but first launch still set leads to the intro. First launch over but
        // policy not accepted leads to the policy screen. All three set leads to home.
        flags(language = true, first = true, policy = false)
        assertEquals(ActivityIntroSlides::class.java.name, route()!!.component!!.className)
        flags(language = true, first = false, policy = false)
        assertEquals(ActivityPrivacyPolicy::class.java.name, route()!!.component!!.className)
        flags(language = true, first = false, policy = true)
        val home = route()!!
        assertEquals(ActivityHome::class.java.name, home.component!!.className)
        assertEquals("promotion", home.getStringExtra("action"))
        // A file handed over by ACTION_VIEW opens in its viewer; a type the app cannot open starts it as usual.
        val pdf = Uri.fromFile(File(app.filesDir, "a.pdf").apply { writeText("x") })
        assertEquals(ActivityViewerPdf::class.java.name, route(Intent(Intent.ACTION_VIEW).setDataAndType(pdf, "application/pdf"))!!.component!!.className)
        assertEquals(ActivityHome::class.java.name, route(Intent(Intent.ACTION_VIEW).setDataAndType(pdf, "image/png"))!!.component!!.className)
        // Leaving before the 2 s are up cancels the launch.
        val left = Robolectric.buildActivity(ActivitySplash::class.java, launcher).setup()
        // The splash is paused and stopped at 1 s. Three more seconds of virtual time must then
        // pass with nothing started.
        idle(1000)
        left.pause().stop()
        idle(3000)
        assertNull(next(left.get()))
    }

    @Test
    fun languageTapStoresChoiceAppliesLocaleAndMovesOn() {
        // The cast fails the test if the app does not start on the language screen.
        val screen = StartApp.launch() as ActivityLanguage
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(screen.getItemList().size, list.adapter!!.itemCount)
        // Scrolls the list to the named row and lays it out by hand at 1000 x 2000, so its view
        // holder exists before it is read.
        fun row(name: String): View {
            val pos = screen.getItemList().indexOfFirst { it.langName == name }
            list.scrollToPosition(pos); list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        fun ticked(name: String) = row(name).findViewById<RadioButton>(R.id.cbLanguage).isChecked
        // English is ticked at first. Tapping the Filipino row moves the tick, stores that a
        // language was chosen, finishes the screen and starts the intro.
        assertTrue(ticked("English"))
        assertFalse(ticked("Filipino"))
        row("Filipino").performClick()
        assertTrue(ticked("Filipino"))
        assertFalse(ticked("English"))
        assertTrue(prefs.isLanguageSelected())
        assertTrue(screen.isFinishing)
        val intro = next(screen)!!
        assertEquals(ActivityIntroSlides::class.java.name, intro.component!!.className)
        // The intro built from that intent must run with the "fil" locale.
        assertEquals("fil", Robolectric.buildActivity(ActivityIntroSlides::class.java, intro).setup().get()
            .resources.configuration.locales[0].language)
        // The next start skips the language screen and keeps the choice.
        val restarted = StartApp.launch()
        // The second start skips the language screen, since a language is now stored, and lands on
        // the intro, since first launch is still set.
        assertTrue(restarted is ActivityIntroSlides)
        assertEquals("fil", restarted.resources.configuration.locales[0].language)
        // Later choices follow startNextActivity: privacy policy when not yet accepted, else home.
        for ((policy, target) in listOf(false to ActivityPrivacyPolicy::class.java, true to ActivityHome::class.java)) {
            // Clearing only the language flag brings the language screen back, and tapping the
            // first row's radio button moves on. Where it goes depends only on the policy flag.
            flags(language = false, first = false, policy = policy)
            val again = open(ActivityLanguage::class.java)
            again.findViewById<RecyclerView>(R.id.recyclerView).let { it.measure(0, 0); it.layout(0, 0, 1000, 2000)
                it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cbLanguage).performClick() }
            assertEquals(target.name, next(again)!!.component!!.className)
        }
    }

    @Test
    fun introSlidesPageOnAndLeave() {
        val screen = open(ActivityIntroSlides::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(4, screen.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The page on screen is the pager child whose left edge equals currentItem times the pager
        // width; its first text is the slide title.
        fun page() = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width }
            .let { StartApp.texts(it).first() }
        val titles = mutableListOf(page())
        // Three Next taps walk all four slides, whose titles come in the order 4, 1, 2, 3.
        repeat(3) { screen.findViewById<View>(R.id.btnNext).performClick(); idle(); titles += page() }
        assertEquals(listOf(R.string.flaws_intro_title_4, R.string.flaws_intro_title_1, R.string.flaws_intro_title_2,
            R.string.flaws_intro_title_3).map(app::getString), titles)
        // Nothing may start before the last slide.
        assertNull(next(screen))
        // Next on the last slide ends the first launch and, with the policy not accepted, opens
        // the policy screen.
        screen.findViewById<View>(R.id.btnNext).performClick()
        assertFalse(prefs.isFirstTimeLaunch())
        assertEquals(ActivityPrivacyPolicy::class.java.name, next(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
        // Skip also ends the first launch, and with the policy accepted goes home.
        flags(language = true, first = true, policy = true)
        val again = open(ActivityIntroSlides::class.java)
        again.findViewById<View>(R.id.btnSkip).performClick()
        assertFalse(prefs.isFirstTimeLaunch())
        assertEquals(ActivityHome::class.java.name, next(again)!!.component!!.className)
    }

    @Test
    fun privacyPolicyNeedsTheTickToAccept() {
        // With consent already stored, the policy screen must open without its consent dialog.
        prefs.setConsentAccepted(true)
        flags(language = true, first = false, policy = false)
        val screen = StartApp.launch() as ActivityPrivacyPolicy
        assertNull(ShadowDialog.getLatestDialog())
        val link = screen.findViewById<TextView>(R.id.tvLink)
        assertEquals("Read the privacy policy", link.text.toString())
        link.performClick()
        assertEquals(app.getString(R.string.privacy_policy_URL), next(screen)!!.dataString)
        val accept = screen.findViewById<View>(R.id.btnPrivacyAccept)
        // Accept stays disabled at half opacity until the confirmation box is ticked.
        assertFalse(accept.isEnabled)
        assertEquals(0.5f, accept.alpha)
        screen.findViewById<View>(R.id.checkboxConfirmPrivacy).performClick()
        assertTrue(accept.isEnabled)
        assertEquals(1f, accept.alpha)
        accept.performClick()
        assertTrue(prefs.isPrivacyPolicyAccepted())
        assertEquals(ActivityHome::class.java.name, next(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
        // Decline finishes the screen without starting anything.
        val declined = open(ActivityPrivacyPolicy::class.java)
        declined.findViewById<View>(R.id.btnPrivacyDecline).performClick()
        assertTrue(declined.isFinishing)
        assertNull(next(declined))
    }

    @Test
    fun consentDialogContinueExitPrivacy() {
        // Each round resets dialogs and opens the policy screen with the policy accepted and
        // consent not stored, so the consent dialog shows. Privacy closes only the dialog. Exit
        // finishes the screen and clears the policy flag. Continue finishes it, stores consent and
        // goes home.
        for (button in listOf(R.id.btnConserPrivacy, R.id.btnConserExit, R.id.btnConserContinue)) {
            ShadowDialog.reset()
            prefs.setPrivacyPolicyAccepted(true)
            val screen = open(ActivityPrivacyPolicy::class.java)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            val continued = button == R.id.btnConserContinue
            assertEquals(button != R.id.btnConserPrivacy, screen.isFinishing)
            if (button == R.id.btnConserPrivacy) assertFalse(dialog.isShowing)
            assertEquals(continued, prefs.isConsentAccepted())
            assertEquals(button != R.id.btnConserExit, prefs.isPrivacyPolicyAccepted())
            assertEquals(if (continued) ActivityHome::class.java.name else null, next(screen)?.component?.className)
        }
    }
}
