/*
 * Robolectric tests of the request, premium-request and raffle screens. They cover earning a
 * ticket through a dialog and rewarded ad, writing to the Firebase Realtime Database, refusing
 * empty fields, the subscriber path, a failing server, and links read from Remote Config. Before
 * each test, settings are reset, the app is pointed at the local REST server and the database root
 * is cleared, so written() sees only this test's children. Node names and config keys come from
 * the app's own functions through reflection, so the test reads exactly where the app writes.
 */
package com.apps.sensibilidade20

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.remote.dto.IDDto
import com.apps.sensibilidade20.data.remote.dto.RequestDto
import com.apps.sensibilidade20.data.repository.premium.RepositoryPremiumImpl
import com.apps.sensibilidade20.data.repository.raffles.RepositoryRafflesImpl
import com.apps.sensibilidade20.data.repository.remote.RepositoryRemoteConfig
import com.apps.sensibilidade20.data.repository.request.RepositoryRequestImpl
import com.apps.sensibilidade20.presentation.ui.contentview.ContentViewFragment
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.premium.PremiumFragment
import com.apps.sensibilidade20.presentation.ui.premium.RequestPremiumFragment
import com.apps.sensibilidade20.presentation.ui.raffles.RafflesFragment
import com.apps.sensibilidade20.presentation.ui.request.RequestFragment
import com.apps.sensibilidade20.presentation.ui.sensitivity.SensitivityListFragment
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /** A name the app hides, decoded by its own function (static, or on the class's companion). */
    private fun hidden(owner: Class<*>, name: String, start: Int, end: Int, key: Int): String {
        // A static method with the given name and three parameters is tried first.
        val static = owner.declaredMethods.firstOrNull { it.name == name && Modifier.isStatic(it.modifiers) && it.parameterCount == 3 }
        // With no static method, the class's static Companion field is read and the method is
        // looked up on that object. holder stays null in the static case, which is the receiver
        // reflection expects for a static call.
        val holder = if (static != null) null else owner.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        val method = static ?: holder!!.javaClass.getDeclaredMethod(name, Int::class.java, Int::class.java, Int::class.java)
        // The result is cast to String; any other return type throws ClassCastException.
        return method.apply { isAccessible = true }.invoke(holder, start, end, key) as String
    }

    /**
     * Each getter calls the app's function every time it is read, passing its arguments through
     * unchanged.
     */
    private val premiumRequestNode get() = hidden(RepositoryPremiumImpl::class.java, "decodeString", 31, 47, 22732)
    private val requestNode get() = hidden(RepositoryRequestImpl::class.java, "decode", 9, 16, -10754)
    private val rafflesNode get() = hidden(RepositoryRafflesImpl::class.java, "decode", 9, 16, -27953)
    private val commentKey get() = hidden(RepositoryRemoteConfig::class.java, "decode", 19, 33, 13739)
    private val instructionsKey get() = hidden(RepositoryRemoteConfig::class.java, "decode", 61, 73, -31436)
    /**
     * The default database instance's root; all writes the tests check sit under it.
     */
    private val root get() = FirebaseDatabase.getInstance().reference
    private val prefs get() = SensibilidadeApp.prefs

    @Before
    fun setUp() {
        TestSupport.freshSettings()
        TestSupport.useRestStandIn()
        // Clears every node, so a list read from any node holds only what the current test wrote.
        root.removeValue()
    }

    /** Remote Config settings for this test, activated as a fresh start of the app loads them. */
    private fun links(comment: String, instructions: String) {
        // Two key=value lines, one per Remote Config key, go to freshSettings. fetchAndActivate is
        // then called so both values are active before the app launches.
        TestSupport.freshSettings("$commentKey=$comment\n$instructionsKey=$instructions\n")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /**
     * Reads every child of the node, in snapshot order, and maps each to type. An empty node gives
     * an empty list, which the refusal test relies on.
     */
    private fun <T> written(node: String, type: Class<T>): List<T> =
        root.child(node).get().result.children.map { it.getValue(type) }

    /**
     * The lookup uses the current fragment's view, so it follows navigation without holding on to
     * old screens.
     */
    private fun MainActivity.view(id: Int): View = currentFragment().requireView().findViewById(id)
    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * The request entry is tapped only once the premium screen shows its empty state, which holds
     * that entry.
     */
    private fun MainActivity.openRequestPremium() {
        findViewById<View>(R.id.premiumFragment).performClick()
        TestSupport.waitUntil { currentFragment() is PremiumFragment }
        TestSupport.waitUntil { view(R.id.includeNoItem).visibility == View.VISIBLE }
        view(R.id.request_include).performClick()
        TestSupport.waitUntil { currentFragment() is RequestPremiumFragment }
    }

    /** From a brand's preset list, as a user asks for a preset that is missing. */
    private fun MainActivity.openRequest() {
        // Goes through the content tab to a brand's list, then taps that list's request button.
        findViewById<View>(R.id.contentViewFragment).performClick()
        TestSupport.waitUntil { currentFragment() is ContentViewFragment }
        val brands = currentFragment().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        brands.rows().first { "Samsung" in it.texts() }.performClick()
        TestSupport.waitUntil { currentFragment() is SensitivityListFragment }
        view(R.id.btnRequest).performClick()
        TestSupport.waitUntil { currentFragment() is RequestFragment }
    }

    private fun MainActivity.openRaffles() {
        view(R.id.lyRaffles).performClick()
        TestSupport.waitUntil { currentFragment() is RafflesFragment }
    }

    /** Taps the button, confirms the dialog and watches the rewarded ad to the end. */
    private fun MainActivity.earnTicket(button: Int) {
        // The cast needs the latest dialog to be an appcompat AlertDialog. The idle after
        // confirming lets the reward callback store the ticket before the caller checks counters.
        view(button).performClick()
        TestSupport.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /**
     * Reads the adapter as it stands now, so after typing it holds only the filtered items.
     */
    private fun AutoCompleteTextView.items() = (0 until adapter.count).map { adapter.getItem(it) }

    private fun AutoCompleteTextView.pick(item: String) {
        showDropDown()
        TestSupport.idle()
        val popup = ShadowListPopupWindow.getLatestListPopupWindow()
        // Lays the dropdown's rows out, as showing it on a screen does, so that the tapped row exists.
        popup.listView!!.apply {
            // 1080 pixels wide exactly and up to 4000 tall, so every row of a short list fits.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // indexOf returns -1 for an item that is not in the current, possibly filtered, adapter,
        // so the item must be present.
        popup.performItemClick(items().indexOf(item))
        TestSupport.idle()
    }

    /** A browser that opens web links. */
    private fun MainActivity.installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(packageManager).addActivityIfNotPresent(browser)
        shadowOf(packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    /**
     * Returns the intent the click started, or null when the app started nothing.
     */
    private fun MainActivity.clickAndGetStarted(id: Int): Intent? {
        view(id).performClick()
        TestSupport.idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * The sent text depends on the JVM's default locale. For language en and country US, it must
     * contain "en" and end with "US)".
     */
    private fun assertLanguageAndCountry(sent: String) {
        val locale = Locale.getDefault()
        assertTrue(sent, sent.contains(locale.language) && sent.endsWith("${locale.country})"))
    }

    @Test
    fun premiumRequestPicksBrandAndModelEarnsTheTicketAndWritesTheRequest() {
        val activity = TestSupport.launch().get()
        activity.openRequestPremium()
        val brand = activity.view(R.id.acBrand) as AutoCompleteTextView
        TestSupport.waitUntil { brand.adapter != null && activity.view(R.id.progressbar).visibility == View.GONE }
        // The stand-in's brands, each once, last first.
        assertEquals(listOf("Nokia", "LG", "Asus", "Realme", "Apple", "Xiaomi", "Motorola", "Samsung"), brand.items())

        // A non-subscriber sees the ads stand-in's banner, and no ticket yet.
        assertEquals(listOf("Ad"), activity.view(R.id.ad_view_container).texts())
        assertEquals(View.VISIBLE, activity.view(R.id.included_no_ticket).visibility)
        // Earning a ticket sets it to 1, hides the no-ticket panel and shows the form card.
        activity.earnTicket(R.id.btn_ticket)
        assertEquals(1, prefs.ticket)
        assertEquals(View.GONE, activity.view(R.id.included_no_ticket).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.relativeLayoutCardView).visibility)

        // Picking a brand fills the model list with that brand's models.
        brand.pick("Samsung")
        val model = activity.view(R.id.acModel) as AutoCompleteTextView
        assertEquals(listOf("Samsung Galaxy S21", "Samsung Galaxy A32", "Samsung Galaxy A12"), model.items())
        model.pick("Samsung Galaxy A32")
        // Toggling the DPI switch makes the request's last field true.
        activity.view(R.id.switchDpi).performClick()
        activity.view(R.id.btnSend).performClick()

        TestSupport.waitUntil { written(premiumRequestNode, RequestDto::class.java).isNotEmpty() }
        // The progress bar stays up a second, then the screen clears, spends the ticket and leaves.
        TestSupport.waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); activity.currentFragment() is PremiumFragment }
        // single() asserts that exactly one request was written.
        val sent = written(premiumRequestNode, RequestDto::class.java).single()
        // The messaging token call fails here (no Firebase app), so the token is the empty fallback.
        assertEquals(RequestDto("Samsung Galaxy A32", Build.DEVICE, sent.languageAndCountry, "", true), sent)
        // languageAndCountry is taken from what was sent and checked only for its locale parts.
        assertLanguageAndCountry(sent.languageAndCountry)
        // Sending spends the ticket, bringing it back to 0.
        assertEquals(0, prefs.ticket)
        assertEquals(activity.getString(R.string.request_send_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun requestEarnsTheTicketAndWritesTheRequest() {
        val activity = TestSupport.launch().get()
        activity.openRequest()
        // The counter text is built from the same string resource as the screen uses, so only the
        // number is checked.
        assertEquals(activity.getString(R.string.ticket, "0"), activity.text(R.id.ticketCounter))
        assertEquals(View.VISIBLE, activity.view(R.id.included_no_ticket).visibility)
        activity.earnTicket(R.id.btn_ticket)
        assertEquals(activity.getString(R.string.ticket, "1"), activity.text(R.id.ticketCounter))
        assertEquals(View.GONE, activity.view(R.id.included_no_ticket).visibility)

        (activity.view(R.id.et_device) as EditText).setText("Moto G8 ")
        activity.view(R.id.btnSend).performClick()
        TestSupport.waitUntil { written(requestNode, RequestDto::class.java).isNotEmpty() }
        // The screen leaves after a successful send; waiting for that keeps later reads from
        // racing the write.
        TestSupport.waitUntil { activity.currentFragment() !is RequestFragment }

        val sent = written(requestNode, RequestDto::class.java).single()
        // The typed "Moto G8 " arrives as "Moto G8", so the trailing space is trimmed. The false
        // last field marks a request that is not premium.
        assertEquals(RequestDto("Moto G8", Build.DEVICE, sent.languageAndCountry, "", false), sent)
        assertLanguageAndCountry(sent.languageAndCountry)
        assertEquals(0, prefs.ticket)
    }

    @Test
    fun rafflesEarnTheTicketSendThePlayerIdAndOpenTheInstructions() {
        links("https://example.org/comentario", "https://example.org/instrucoes")
        val activity = TestSupport.launch().get()
        // Without a matching activity, the instructions link could not be opened.
        activity.installBrowser()
        activity.openRaffles()
        assertEquals(activity.getString(R.string.ticket, "0"), activity.text(R.id.ticketCounter))
        activity.earnTicket(R.id.btn_view_ads)
        assertEquals(activity.getString(R.string.ticket, "1"), activity.text(R.id.ticketCounter))

        (activity.view(R.id.et_enter_id) as EditText).setText("123456789")
        activity.view(R.id.btn_participate).performClick()
        TestSupport.waitUntil { written(rafflesNode, IDDto::class.java).isNotEmpty() }
        // Exactly one entry holding the typed id.
        assertEquals(listOf(IDDto("123456789")), written(rafflesNode, IDDto::class.java))
        // Participating spends the raffle ticket, updates the counter and clears the id field.
        assertEquals(0, prefs.ticketRaffles)
        assertEquals(activity.getString(R.string.ticket, "0"), activity.text(R.id.ticketCounter))
        assertEquals("", activity.text(R.id.et_enter_id))

        // The instructions button starts a VIEW intent carrying the configured link.
        assertEquals("https://example.org/instrucoes", activity.clickAndGetStarted(R.id.btn_instructions)!!.dataString)
    }

    @Test
    fun emptyFieldsAreRefusedAndTheTicketIsKept() {
        val activity = TestSupport.launch().get()
        // Both tickets start at 1, so the final asserts can show that a refused send spends
        // neither.
        prefs.saveTicket(1)
        prefs.saveTicketRaffles(1)

        activity.openRaffles()
        // An empty id shows the enter_id error and writes nothing.
        activity.view(R.id.btn_participate).performClick()
        TestSupport.idle()
        assertEquals(activity.getString(R.string.enter_id), (activity.view(R.id.et_enter_id) as EditText).error)

        // Back out of the raffles screen before opening the premium one.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.openRequestPremium()
        TestSupport.waitUntil { (activity.view(R.id.acBrand) as AutoCompleteTextView).adapter != null }
        // No model chosen, so the model field shows the error.
        activity.view(R.id.btnSend).performClick()
        TestSupport.idle()
        assertEquals(activity.getString(R.string.enterAnDevice), (activity.view(R.id.acModel) as EditText).error)

        activity.openRequest()
        activity.view(R.id.btnSend).performClick()
        TestSupport.idle()
        assertEquals(activity.getString(R.string.enterAnDevice), (activity.view(R.id.et_device) as EditText).error)

        // Nothing was spent and all three nodes are empty, so none of the refused sends reached
        // the database.
        assertEquals(1, prefs.ticket)
        assertEquals(1, prefs.ticketRaffles)
        assertEquals(emptyList<RequestDto>(), written(premiumRequestNode, RequestDto::class.java))
        assertEquals(emptyList<RequestDto>(), written(requestNode, RequestDto::class.java))
        assertEquals(emptyList<IDDto>(), written(rafflesNode, IDDto::class.java))
    }

    @Test
    fun subscribersSendWithoutATicketOrAds() {
        val activity = TestSupport.launch().get()
        // Stored after launch but before any request screen opens, so those screens read it as a
        // subscriber.
        prefs.saveSubscription(true)

        activity.openRequestPremium()
        val brand = activity.view(R.id.acBrand) as AutoCompleteTextView
        TestSupport.waitUntil { brand.adapter != null }
        // A subscriber sees no no-ticket panel and an empty ad container.
        assertEquals(View.GONE, activity.view(R.id.included_no_ticket).visibility)
        assertEquals(0, (activity.view(R.id.ad_view_container) as android.view.ViewGroup).childCount)
        // Typing narrows the brands; the one picked from the narrowed list is the one used.
        brand.setText("Ap")
        TestSupport.waitUntil { brand.items() == listOf("Apple") }
        brand.pick("Apple")
        (activity.view(R.id.acModel) as AutoCompleteTextView).pick("Apple iPhone 11")
        activity.view(R.id.btnSend).performClick()
        TestSupport.waitUntil { written(premiumRequestNode, RequestDto::class.java).isNotEmpty() }
        assertEquals("Apple iPhone 11", written(premiumRequestNode, RequestDto::class.java).single().model)
        // Waits until the premium screen has left before opening the other request screen.
        TestSupport.waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); activity.currentFragment() is PremiumFragment }

        activity.openRequest()
        // The plain request screen also skips the ticket for a subscriber.
        assertEquals(View.GONE, activity.view(R.id.included_no_ticket).visibility)
        (activity.view(R.id.et_device) as EditText).setText("Zenfone 8")
        activity.view(R.id.btnSend).performClick()
        TestSupport.waitUntil { written(requestNode, RequestDto::class.java).isNotEmpty() }
        assertEquals("Zenfone 8", written(requestNode, RequestDto::class.java).single().model)
    }

    @Test
    fun withTheServerDownThePremiumRequestEndsInTheErrorAlert() {
        // With the server failing, the brand list never arrives.
        TestSupport.useServerDown()
        val activity = TestSupport.launch().get()
        activity.openRequestPremium()
        // The error alert shows, the progress bar is hidden and no adapter is set, so no brand can
        // be picked.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, activity.view(R.id.progressbar).visibility)
        assertNull((activity.view(R.id.acBrand) as AutoCompleteTextView).adapter)
    }

    @Test
    fun commentLinksOnBothRequestScreensOpenFromTheSettings() {
        // Only the comment link is set; both request screens read the same key.
        links("https://example.org/comentario", "")
        val activity = TestSupport.launch().get()
        activity.installBrowser()
        activity.openRequestPremium()
        assertEquals("https://example.org/comentario", activity.clickAndGetStarted(R.id.comment_device)!!.dataString)
        activity.openRequest()
        assertEquals("https://example.org/comentario", activity.clickAndGetStarted(R.id.comment_device)!!.dataString)
    }

    @Test
    fun emptyOrBadLinksTakeTheCodesPath() {
        // The request screen's own messages for a link that is empty and one that no app opens.
        val empty = hidden(RequestFragment::class.java, "decode", 199, 210, 23182)
        // The request screen's messages are read through its own function, so the assert matches
        // its toast exactly.
        val bad = hidden(RequestFragment::class.java, "decode", 170, 199, 18854)
        // Each case launches a fresh activity after setting both keys to the same link, once empty
        // and once a text that no installed app opens.
        for ((link, requestMessage, rafflesMessage) in listOf(
            Triple("", empty, R.string.link_unavailable),
            Triple("sem link", bad, R.string.link_cannot_open)
        )) {
            links(link, link)
            val activity = TestSupport.launch().get()
            activity.installBrowser()
            activity.openRaffles()
            // null means nothing started; the raffle screen shows its string resource as a toast
            // instead.
            assertNull(activity.clickAndGetStarted(R.id.btn_instructions))
            assertEquals(activity.getString(rafflesMessage), ShadowToast.getTextOfLatestToast())
            activity.openRequest()
            assertNull(activity.clickAndGetStarted(R.id.comment_device))
            // The request screen answers the same link with its own message.
            assertEquals(requestMessage, ShadowToast.getTextOfLatestToast())
        }
    }
}
