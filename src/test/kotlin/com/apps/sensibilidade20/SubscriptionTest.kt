package com.apps.sensibilidade20

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before
    fun setUp() {
        TestSupport.freshSettings()
        TestSupport.useRestStandIn()
    }

    @After
    fun tearDown() = System.clearProperty("billing.settings").let { }

    /** The store's answer for the product: its price, billing period and recurrence mode. */
    private fun storeOffers(price: String, period: String, recurrenceMode: Int) {
        val file = File.createTempFile("billing", ".properties")
        file.writeText("formattedPrice=$price\nbillingPeriod=$period\nrecurrenceMode=$recurrenceMode\n")
        System.setProperty("billing.settings", file.path)
    }

    /** Opens the subscription screen from the settings tab, as a user does. */
    private fun openSubscription(): SubscriptionsActivity {
        val main = TestSupport.launch().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settingFragment
        TestSupport.idle()
        main.findViewById<android.view.View>(R.id.btn_premium).performClick()
        // Robolectric records but does not start the activity, so the premium button's intent is
        // taken from the queue and the screen is built by hand; setup() runs it to the resumed
        // state.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SubscriptionsActivity::class.java, intent).setup().get()
    }

    private fun SubscriptionsActivity.shownPrice(): String {
        val price = findViewById<TextView>(R.id.price_subscription)
        // waitUntil idles the looper between polls and fails after its ten-second default if the
        // price never appears.
        TestSupport.waitUntil { price.text.isNotEmpty() }
        return price.text.toString()
    }

    @Test
    fun subscriptionShowsThePriceAndTheFlowEndsUnpaid() {
        storeOffers("R$ 9,90", "P1M", 1)
        val screen = openSubscription()
        // P1M with recurrence mode 1 gives "R$ 9,90 " followed by the monthly label, wrapped in
        // subscription_price_trial.
        assertEquals(screen.getString(R.string.subscription_price_trial, "R$ 9,90 " + screen.getString(R.string.monthly)), screen.shownPrice())

        screen.findViewById<android.view.View>(R.id.btn_subscription).performClick()
        TestSupport.idle()
        assertFalse(SensibilidadeApp.prefs.subscription)

        screen.findViewById<android.view.View>(R.id.iv_close_subscription).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun priceLabelsFollowTheBillingPeriod() {
        // These match ProductDetails.RecurrenceMode's INFINITE_RECURRING and FINITE_RECURRING.
        val infinite = 1
        val finite = 2
        val cases = listOf(
            Triple("P1W", infinite, R.string.weekly),
            Triple("P1Y", infinite, R.string.yearly),
            Triple("P3W", infinite, R.string.every_3_weeks),
            Triple("P6M", infinite, R.string.every_6_months),
        )
        for ((period, mode, label) in cases) {
            storeOffers("R$ 5,00", period, mode)
            val screen = openSubscription()
            assertEquals(screen.getString(R.string.subscription_price_trial, "R$ 5,00 " + screen.getString(label)), screen.shownPrice())
        }
        // A finite P3M period gives the for_n_month label with the count 3 taken from the period.
        storeOffers("R$ 5,00", "P3M", finite)
        val finiteScreen = openSubscription()
        assertEquals(finiteScreen.getString(R.string.subscription_price_trial, "R$ 5,00 " + finiteScreen.getString(R.string.for_n_month, "3")), finiteScreen.shownPrice())

        // A period with no label leaves just the price, with no trailing space.
        storeOffers("R$ 5,00", "P2D", infinite)
        val unknown = openSubscription()
        assertEquals(unknown.getString(R.string.subscription_price_trial, "R$ 5,00"), unknown.shownPrice())
    }

    @Test
    fun purchasesReportedToTheScreenMeetTheSignatureCheck() {
        storeOffers("R$ 9,90", "P1M", 1)
        val screen = openSubscription()
        val listener = SubscriptionsActivity::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(screen) as PurchasesUpdatedListener
        // BillingResult's constructor is package-private here, so it is made accessible to build
        // an OK result.
        val ok = BillingResult::class.java.getDeclaredConstructor(Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(BillingClient.BillingResponseCode.OK, "")

        // A purchase the store did not sign: refused, nothing saved.
        val forged = Purchase("""{"productId":"premium","purchaseState":0,"purchaseToken":"t","acknowledged":false}""", "Zm9yZ2VkIHNpZ25hdHVyZQ==")
        listener.onPurchasesUpdated(ok, listOf(forged))
        TestSupport.idle()
        assertEquals(screen.getString(R.string.invalid_purchase), ShadowToast.getTextOfLatestToast())
        assertFalse(SensibilidadeApp.prefs.subscription)

        // Despite the empty signature, the latest toast must be the pending message, and nothing
        // is saved.
        val pending = Purchase("""{"productId":"premium","purchaseState":4,"purchaseToken":"t"}""", "")
        listener.onPurchasesUpdated(ok, listOf(pending))
        TestSupport.idle()
        assertEquals(screen.getString(R.string.pending), ShadowToast.getTextOfLatestToast())
        assertFalse(SensibilidadeApp.prefs.subscription)
    }
}
