/*
 * Robolectric tests that drive MainActivity through a brand's preset list and its two details
 * screens, checking what the screens show, what the settings store and which activity a tap
 * starts. Each test launches the app on a local REST server and waits until Room holds both
 * catalogues, so lists are filled from the database. Extension helpers on Fragment and
 * MainActivity tap a view, then run the main looper, or let 400 ms of virtual time pass so the
 * screens' delayed option changes land. Tests that need error paths first rewrite the sample JSON
 * through startOn. The interstitial is read from private fields by reflection.
 */
package com.apps.sensibilidade20

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.main.MainViewModel
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsDpiViewModel
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsSensibilidadeDpiFragment
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsSensibilidadeFragment
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsViewModel
import com.apps.sensibilidade20.presentation.ui.sensitivity.SensibilidadeViewModel
import com.apps.sensibilidade20.presentation.ui.sensitivity.SensitivityListFragment
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.RestServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PresetsTest {
    /**
     * JUnit runs this before every test, so each test starts from what TestSupport.freshSettings
     * leaves; the asserts on selectedButton and tapAds rely on that.
     */
    @Before
    fun setUp() = TestSupport.freshSettings()

    /**
     * The sample brand's preset titles in list order; tests compare whole lists, so both the order
     * and the count of three matter.
     */
    private val samsung = listOf("Galaxy A12", "Galaxy A32", "Galaxy S21")

    /**
     * Opens a separate Room instance on the app's database file and closes it in finally on every
     * call, because waitUntil may poll this many times. runBlocking lets the DAO counts run on the
     * test thread.
     */
    private fun catalogueStored(): Boolean = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sensibilidade.db").build()
        try {
            // Both counts must be positive, since tests switch between the plain list and the DPI
            // list, which read different catalogues.
            db.sensitivityDao().getSensitivityCount() > 0 && db.sensitivityDpiDao().getSensitivityDpiCount() > 0
        } finally {
            db.close()
        }
    }

    /** Starts the app (on the REST stand-in unless already pointed elsewhere) once both catalogues are in Room. */
    private fun start(useStandIn: Boolean = true): MainActivity {
        // startOn sets api.base.url to its own server and passes false, so that server is not
        // replaced here.
        if (useStandIn) TestSupport.useRestStandIn()
        val activity = TestSupport.launch().get()
        // Without this wait, openBrand could find no rows, and rows().first would throw.
        TestSupport.waitUntil { catalogueStored() }
        return activity
    }

    /** Starts the app on a REST stand-in serving the sample catalogues as [change] leaves their rows. */
    private fun startOn(change: (JsonArray) -> Unit): MainActivity {
        // The path is relative to the working directory. Each top-level entry is one catalogue
        // array, and change edits it in place; removeAll, for example, drops the matching rows
        // before the JSON is written back out.
        val data = JsonParser.parseString(File("stubs/rest-data.json").readText()).asJsonObject
        for (entry in data.entrySet()) change(entry.value.asJsonArray)
        val file = File.createTempFile("rest-data", ".json").apply { writeText(data.toString()) }
        // Port 0 lets the server pick a free port; baseUrl reports the real one, and the app reads
        // it from this system property.
        System.setProperty("api.base.url", RestServer(0, file.toPath()).baseUrl())
        return start(useStandIn = false)
    }

    /**
     * Rows with no version field are rejected by has() before asInt is reached. A row matches only
     * when both its title and its version equal the wanted ones.
     */
    private fun JsonElement.isGalaxyA12(version: Int) =
        asJsonObject.let { it.has("version") && it["title"].asString == "Galaxy A12" && it["version"].asInt == version }

    /** Lets the screens' 300 ms delays pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * These helpers use requireView, so they must be called while the fragment still has its view;
     * requireView throws otherwise.
     */
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Every text of every shown row is flattened into one list, so comparing it with a list of
     * titles assumes each row shows a single text.
     */
    private fun Fragment.titles() = list().rows().flatMap { it.texts() }

    private fun Fragment.view(id: Int) = requireView().findViewById<View>(id)

    private fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * idle runs the work already queued, but not delayed posts; callers add later() when a 300 ms
     * delay is involved.
     */
    private fun Fragment.click(id: Int) {
        view(id).performClick()
        TestSupport.idle()
    }

    /**
     * first throws NoSuchElementException when no row shows the text, which fails the test at the
     * tap.
     */
    private fun MainActivity.tapRow(text: String) {
        currentFragment().list().rows().first { text in it.texts() }.performClick()
        TestSupport.idle()
    }

    /**
     * The cast fails the test if the tap led elsewhere; the rows load asynchronously, so the
     * helper waits for them.
     */
    private fun MainActivity.openBrand(brand: String): SensitivityListFragment {
        tapRow(brand)
        val screen = currentFragment() as SensitivityListFragment
        TestSupport.waitUntil { screen.list().rows().isNotEmpty() }
        return screen
    }

    /**
     * Button 1 switches to the DPI presets. After the delay the list reloads, and in the sample
     * data only one model has a DPI preset.
     */
    private fun SensitivityListFragment.chooseDpi() {
        click(R.id.btnListOption1)
        later()
        TestSupport.waitUntil { titles() == listOf("Galaxy A12") }
    }

    /**
     * Goes through the dispatcher, the way a system back press does, so fragment back handling
     * runs.
     */
    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue. Each call
     * therefore sees the next started activity, or null when none started since the last call.
     */
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className

    /**
     * Calls every registered callback with onAvailable or onLost for the active network, as the
     * system would. The !! relies on Robolectric providing an active network by default.
     */
    private fun network(up: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val net = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.toList().forEach { if (up) it.onAvailable(net) else it.onLost(net) }
        TestSupport.idle()
    }

    /**
     * getDeclaredField searches only the object's own class. A field declared in a superclass, or
     * a renamed one, throws NoSuchFieldException.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The interstitial that the app holds ready (through the list screen's view model). */
    private fun SensitivityListFragment.readyInterstitial(): Any? =
        ViewModelProvider(this)[SensibilidadeViewModel::class.java]
            .field("showInterstitialAdUseCase")!!.field("adsManager")!!.field("interstitialAdHelper")!!.field("interstitialAd")

    /** Marks the user as a subscriber once the start-up check (unpaid) has stored its answer. */
    private fun MainActivity.becomeSubscriber() {
        // ViewModelProvider on the activity returns the activity's existing MainViewModel, so this
        // waits on the same LiveData the start-up check fills.
        val main = ViewModelProvider(this)[MainViewModel::class.java]
        TestSupport.waitUntil { main.isSubscribed.value != null }
        // Only the stored flag changes; screens opened after this point read it.
        SensibilidadeApp.prefs.saveSubscription(true)
    }

    @Test
    fun brandShowsItsPresetsAndTheToggleIsRemembered() {
        // A brand tap, then the DPI toggle; reopening the brand must show the DPI list at once and
        // the button checked, both read back from selectedButton.
        val activity = start()
        var screen = activity.openBrand("Samsung")
        assertEquals(samsung, screen.titles())

        screen.chooseDpi()
        assertEquals(1, SensibilidadeApp.prefs.selectedButton)

        // Back to the brands screen, so the list screen is built again from scratch.
        activity.back()
        screen = activity.openBrand("Samsung")
        assertEquals(listOf("Galaxy A12"), screen.titles())
        assertEquals(true, (screen.view(R.id.btnListOption1) as MaterialButton).isChecked)
    }

    @Test
    fun searchFiltersThePresetsByTitle() {
        val screen = start().openBrand("Samsung")
        val search = screen.view(R.id.etSearch) as EditText
        // "s2" matches "Galaxy S21" even though its S is capital, so matching ignores case; it
        // matches neither A12 nor A32.
        search.setText("s2")
        TestSupport.waitUntil { screen.titles() == listOf("Galaxy S21") }
        // An empty query restores all three titles in their first order.
        search.setText("")
        TestSupport.waitUntil { screen.titles() == samsung }
    }

    @Test
    fun presetDetailsShowItsValuesAndVersionTwo_optionsThreeToFiveOpenTheSubscription() {
        val activity = start()
        activity.openBrand("Samsung")
        activity.tapRow("Galaxy A12")
        val details = activity.currentFragment() as DetailsSensibilidadeFragment
        // Version 1 of the sample preset has general value 90. Option 2 loads version 2 after the
        // delay, which has 97.
        assertEquals("90", details.text(R.id.quantityGeneral))

        details.click(R.id.btnOption2)
        later()
        TestSupport.waitUntil { details.text(R.id.quantityGeneral) == "97" }

        // For a non-subscriber, options 3 to 5 show a blank label with an icon, and each tap
        // starts SubscriptionsActivity instead of loading a version. The final assert confirms the
        // value stayed at 97.
        for (id in listOf(R.id.btnOption3, R.id.btnOption4, R.id.btnOption5)) {
            val option = details.view(id) as MaterialButton
            assertEquals(activity.getString(R.string.blank), option.text.toString())
            assertNotNull(option.icon)
            details.click(id)
            assertEquals(SubscriptionsActivity::class.java.name, activity.nextStarted())
        }
        assertEquals("97", details.text(R.id.quantityGeneral))
    }

    @Test
    fun dpiPresetDetailsShowItsValuesAndVersionTwo_optionsThreeToFiveOpenTheSubscription() {
        val activity = start()
        activity.openBrand("Samsung").chooseDpi()
        activity.tapRow("Galaxy A12")
        val details = activity.currentFragment() as DetailsSensibilidadeDpiFragment
        // The DPI details screen shows DPI 500 for version 1 and 560 for version 2.
        assertEquals("500", details.text(R.id.quantityDpi))

        details.click(R.id.btnOption2)
        later()
        TestSupport.waitUntil { details.text(R.id.quantityDpi) == "560" }

        // Option 4 alone stands for the locked options here.
        details.click(R.id.btnOption4)
        assertEquals(SubscriptionsActivity::class.java.name, activity.nextStarted())
    }

    @Test
    fun offlinePanelShowsWhileTheNetworkIsDown() {
        val activity = start()
        val list = activity.openBrand("Samsung")
        // Losing the network swaps the content for the offline panel on the list screen; its
        // return hides the panel again.
        network(up = false)
        assertEquals(View.VISIBLE, list.view(R.id.included_network_error).visibility)
        assertEquals(View.GONE, list.view(R.id.rlContentSensitivityList).visibility)
        network(up = true)
        assertEquals(View.GONE, list.view(R.id.included_network_error).visibility)

        // The details screen follows the same rule with its own content container.
        activity.tapRow("Galaxy A12")
        val details = activity.currentFragment()
        network(up = false)
        assertEquals(View.VISIBLE, details.view(R.id.included_network_error).visibility)
        assertEquals(View.GONE, details.view(R.id.clDetailSensitivity).visibility)
        network(up = true)
        assertEquals(View.VISIBLE, details.view(R.id.clDetailSensitivity).visibility)
    }

    @Test
    fun subscribersGetVersionsThreeToFive() {
        val activity = start()
        activity.becomeSubscriber()
        activity.openBrand("Samsung")
        activity.tapRow("Galaxy A12")
        val details = activity.currentFragment() as DetailsSensibilidadeFragment
        // A subscriber sees the label "3" instead of the blank lock. Tapping it loads version 3
        // (general 86), and assertNull shows that no subscription screen started.
        assertEquals("3", (details.view(R.id.btnOption3) as MaterialButton).text.toString())

        details.click(R.id.btnOption3)
        later()
        TestSupport.waitUntil { details.text(R.id.quantityGeneral) == "86" }
        assertNull(activity.nextStarted())
    }

    @Test
    fun everyThirdCountedTapShowsAnInterstitial_notForSubscribers() {
        val activity = start()
        // The counter starts from freshSettings; each counted tap adds one, and the third shows
        // the ad.
        val list = activity.openBrand("Samsung") // first counted tap: the brand
        // The ad loads asynchronously; this waits until the helper holds one.
        TestSupport.waitUntil { list.readyInterstitial() != null }
        val ad = list.readyInterstitial()

        // The second counted tap: the same ad object is still held, and tapAds reads 2.
        list.click(R.id.btnListOption1)
        later()
        assertSame(ad, list.readyInterstitial())
        assertEquals(2, SensibilidadeApp.prefs.tapAds)

        // The third tap shows it; once dismissed, the next one is loaded.
        list.click(R.id.btnListOption2)
        later()
        // A different, non-null object means the first ad was shown and a new one loaded. The
        // counter went 1, 2, 3 and is then reset to 0.
        TestSupport.waitUntil { list.readyInterstitial().let { it != null && it !== ad } }
        assertEquals(0, SensibilidadeApp.prefs.tapAds)

        // After subscribing, taps no longer count, so tapAds stays at 0.
        activity.becomeSubscriber()
        list.click(R.id.btnListOption1)
        assertEquals(0, SensibilidadeApp.prefs.tapAds)
    }

    @Test
    fun aVersionThatRoomDoesNotHoldEndsInTheErrorStateWithoutACrash() {
        // The sample catalogues without version 2 of the Galaxy A12.
        val activity = startOn { rows -> rows.removeAll { it.isGalaxyA12(2) } }

        // One round on the plain list and one on the DPI list. The two back presses at the end
        // return from details to the list, then to the brands screen.
        for (dpi in listOf(false, true)) {
            val list = activity.openBrand("Samsung")
            if (dpi) list.chooseDpi()
            activity.tapRow("Galaxy A12")
            val details = activity.currentFragment()
            // ViewModelProvider on the fragment returns that fragment's own view model, so state
            // is the LiveData the screen itself updates.
            val state = if (dpi) ViewModelProvider(details)[DetailsDpiViewModel::class.java].uisStateSensitivityList
            else ViewModelProvider(details)[DetailsViewModel::class.java].uisStateSensitivityList
            details.click(R.id.btnOption2)
            later()
            // With version 2 removed, the load ends in UiState.Error. The screen stays current and
            // keeps version 1's value of 90.
            TestSupport.waitUntil { state.value is UiState.Error }
            assertSame(details, activity.currentFragment())
            assertEquals("90", details.text(R.id.quantityGeneral))
            activity.back()
            activity.back()
        }
    }

    @Test
    fun leavingAScreenWithinItsOptionDelayKeepsTheChoiceWithoutACrash() {
        val activity = start()
        // The back press comes before the 300 ms delay runs. Once the delay passes with the screen
        // gone, the choice is still stored as 1 and nothing crashes.
        activity.openBrand("Samsung").click(R.id.btnListOption1)
        activity.back()
        later()
        assertEquals(1, SensibilidadeApp.prefs.selectedButton)

        // For each list option, details option 2 is tapped and the screen left within its delay.
        // After the delay, the list must still be the current fragment, so the delayed work does
        // not navigate.
        for (option in listOf(R.id.btnListOption1, R.id.btnListOption2)) {
            val list = activity.openBrand("Samsung")
            list.click(option)
            later()
            activity.tapRow("Galaxy A12")
            activity.currentFragment().click(R.id.btnOption2)
            activity.back()
            later()
            assertSame(list, activity.currentFragment())
            activity.back()
        }
    }

    @Test
    fun switchingOptionsShowsOneAlertPerErrorAndTheDpiRowFollowsTheValue() {
        // The sample catalogues without version 4 of the Galaxy A12, whose first DPI version has no DPI.
        val activity = startOn { rows ->
            rows.removeAll { it.isGalaxyA12(4) }
            // Only version-1 rows with a nonzero dpi are changed, and each is set to 0.
            rows.filter { it.isGalaxyA12(1) && it.asJsonObject["dpi"].asInt != 0 }.forEach { it.asJsonObject.addProperty("dpi", 0) }
        }
        // A subscriber, so options 3 and 4 load versions instead of opening the subscription
        // screen.
        activity.becomeSubscriber()
        for (dpi in listOf(false, true)) {
            val list = activity.openBrand("Samsung")
            if (dpi) list.chooseDpi()
            activity.tapRow("Galaxy A12")
            val details = activity.currentFragment()
            // Version 1 now has dpi 0, so the DPI row starts hidden on both screens.
            assertEquals(View.GONE, details.view(R.id.quantityDpi).visibility)
            // Option 3 is tapped twice in a row; each time the wait ends once the general value is
            // no longer version 1's 90.
            repeat(2) {
                details.click(R.id.btnOption3)
                later()
                TestSupport.waitUntil { details.text(R.id.quantityGeneral) != "90" }
            }
            // The DPI row follows the loaded value: shown for version 3 on the DPI screen, hidden
            // on the plain one.
            assertEquals(if (dpi) View.VISIBLE else View.GONE, details.view(R.id.quantityDpi).visibility)

            // Counting dialogs before the tap isolates those that option 4's missing version
            // causes. The extra idle lets any second alert appear, so the final assert proves
            // exactly one.
            val alerts = ShadowDialog.getShownDialogs().size
            details.click(R.id.btnOption4)
            later()
            TestSupport.waitUntil { ShadowDialog.getShownDialogs().size > alerts }
            TestSupport.idle()
            assertEquals(alerts + 1, ShadowDialog.getShownDialogs().size)
            activity.back()
            activity.back()
        }
    }
}
