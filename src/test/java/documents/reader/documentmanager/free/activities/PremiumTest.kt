/*
 * Robolectric tests drive ActivityPremiums against the billing client's test switches: with
 * testPurchaseMode off a purchase is cancelled, with it on a subscription succeeds. waitFor polls
 * the main looper, since the product and purchase answers reach the screen through it. The tests
 * check the plan cards and free-trial texts, the delayed close button, the manage-subscriptions
 * link, a purchase that is stored, acknowledged and confirmed by a dialog, the period wording, the
 * plan sort order and the toast shown when no plan is chosen.
 */
package documents.reader.documentmanager.free.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.StartApp
import documents.reader.documentmanager.free.activities.ui.premiums.FragmentSubscriptions
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.dialogs.DialogItemPurchased
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * A getter, so every use takes the shadow of the current main looper.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Resets the static billing switches, so a purchase made in one test does not carry over to
     * the next.
     */
    @After
    fun unpaid() { BillingClient.testPurchaseMode = false; BillingClient.testPurchases.clear() }

    /**
     * setup() takes the premium screen through create, start and resume.
     */
    private fun open() = Robolectric.buildActivity(ActivityPremiums::class.java).setup().get()

    /** Billing queries start on the IO dispatcher and answer on the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 250 rounds with a 20 ms real sleep each, a few seconds in all, before failing.
        repeat(250) { main.idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    @Test
    fun plansShownAndCancelledPurchasesChangeNothing() {
        val screen = open()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        val subscribe = screen.findViewById<View>(R.id.bt_subscribe_plane)
        val plans = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Ready once the five subscription plans are listed and the lifetime price has loaded.
        waitFor { plans.adapter!!.itemCount == 5 && text(R.id.tv_product_price) == "$9.99" }
        main.idleFor(Duration.ofSeconds(3)) // the screen swipes to the plans tab
        val texts = StartApp.texts(screen.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lifetime Premium", "$9.99", "Week", "$1.99", "per Week",
            "Try 3 Days for free, then $1.99 every Week.")))
        // Position 1 is the four-week plan, which changes the free-trial text from the weekly one.
        plans.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cv_root_view).performClick()
        assertEquals("Try 3 Days for free, then $4.99 every 4 Weeks.", text(R.id.tv_product_free_trial))
        subscribe.performClick()
        // Subscribing takes two taps: the subscribe button, then the buy button.
        screen.findViewById<View>(R.id.bt_product_buy).performClick()
        main.idle() // the store answers USER_CANCELED
        assertFalse(MyPreferences(screen).isItemPurchased())
        assertNull(ShadowDialog.getLatestDialog())
        // Back does not finish the premium screen.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.tv_restore_manage_subs).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(screen).nextStartedActivity.dataString)
        val close = screen.findViewById<View>(R.id.bt_close)
        // The close button starts invisible and is usable after 3 seconds of virtual time.
        assertEquals(View.INVISIBLE, close.visibility)
        main.idleFor(Duration.ofSeconds(3))
        close.performClick()
        assertEquals(ActivityHome::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun paidSubscriptionIsAcknowledgedAndCongratulated() {
        // Switched on before open(), so the purchase flow started below succeeds.
        BillingClient.testPurchaseMode = true
        val screen = open()
        val subscribe = screen.findViewById<View>(R.id.bt_subscribe_plane)
        // The button turns enabled only after the plans have loaded.
        waitFor { subscribe.isEnabled }
        subscribe.performClick()
        waitFor { ShadowDialog.getLatestDialog() is DialogItemPurchased }
        assertTrue(MyPreferences(screen).isItemPurchased())
        // single() also requires that exactly one purchase was recorded.
        assertTrue(BillingClient.testPurchases.single().isAcknowledged)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(StartApp.texts(dialog.window!!.decorView).contains("You are subscribed for 3 Days. Enjoy all premium features."))
        dialog.findViewById<View>(R.id.bt_manage_sub).performClick()
        // The link must carry a product id of word characters and this app's package.
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.matches(
            Regex("https://play.google.com/store/account/subscriptions\\?sku=\\w+&package=${screen.packageName}")))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun periodTextsPlanOrderAndNoPlan() {
        // Trial periods keep the count ("1 Week"), while a one-unit billing period drops it
        // ("Week").
        assertEquals(listOf("3 Days", "1 Week"), listOf("P3D", "P1W").map(AppUtils::getReadableTrailPeriod))
        assertEquals(listOf("Week", "4 Weeks", "Month", "3 Months", "6 Months", "Year"),
            listOf("P1W", "P4W", "P1M", "P3M", "P6M", "P1Y").map(AppUtils::getReadableSubscriptionPeriod))
        // The store answers in any order; plans are sorted cheapest first by the base offer (index 1) the cards show.
        val screen = open()
        val subs = screen.supportFragmentManager.fragments.filterIsInstance<FragmentSubscriptions>().single()
        waitFor { subs.adapterPlanes.itemCount == 5 }
        val shown = subs.adapterPlanes.getSkuDetailsList()
        // Feeds the shown plans back reversed through the response callback, with a BillingResult
        // built from default values.
        subs.onProductDetailsResponse(BillingResult.newBuilder().build(), ArrayList(shown.reversed()))
        // Waits until the adapter holds a new list object, meaning the response was applied.
        waitFor { subs.adapterPlanes.getSkuDetailsList() !== shown }
        assertEquals(listOf("weekly", "four_weeks", "3_months", "6_months", "yearly"),
            subs.adapterPlanes.getSkuDetailsList().map { it.productId.removePrefix("docmanager_") })
        // Subscribe before any plan has loaded (the button is disabled then) only asks for a plan.
        val fresh = FragmentSubscriptions()
        // commitNow attaches the fragment at once, so requireView() works on the next line.
        screen.supportFragmentManager.beginTransaction().add(fresh, null).commitNow()
        fresh.onClick(fresh.requireView())
        assertEquals("Please select a plan first.", ShadowToast.getTextOfLatestToast())
    }
}
