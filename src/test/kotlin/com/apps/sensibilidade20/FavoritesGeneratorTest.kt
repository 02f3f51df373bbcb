/*
 * End-to-end Robolectric tests of favorites and the sensitivity generator, driven through
 * MainActivity's real screens. Extension helpers find views in the current fragment and click
 * them, then drain the main looper with TestSupport.idle, or move the clock forward with later
 * where a screen posts delayed work. Dialogs are answered through ShadowDialog, and results are
 * read from the latest toast. The database helper opens a separate Room handle on the app's
 * database file to seed and check favorites. Coins and generated values are checked both on screen
 * and in SensibilidadeApp.prefs, so the two must agree.
 */
package com.apps.sensibilidade20

import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.ui.favorite.FavoriteFragment
import com.apps.sensibilidade20.presentation.ui.favorite.ViewModelFavorite
import com.apps.sensibilidade20.presentation.ui.generator.SensitivityGeneratorFragment
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.main.MainViewModel
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsSensibilidadeDpiFragment
import com.apps.sensibilidade20.presentation.ui.sensitivity.DetailsSensibilidadeFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavoritesGeneratorTest {
    @Before
    fun setUp() {
        TestSupport.freshSettings()
        // Every test in this class launches the app, so the REST setup is chosen once here for all
        // of them.
        TestSupport.useRestStandIn()
    }

    /**
     * Runs a suspending block against a new handle on the app's database file and returns the
     * block's result. finally closes the handle even when the block throws. Because runBlocking
     * blocks the test thread, the helper can be called from inside waitUntil conditions.
     */
    private fun <T> database(block: suspend (AppDatabase) -> T): T = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sensibilidade.db").build()
        try {
            block(db)
        } finally {
            db.close()
        }
    }

    /**
     * Takes the first emission of the favorites Flow, which is the list as stored at that moment.
     * The tests below rely on this list coming newest first.
     */
    private fun favorites(): List<FavoriteEntity> = database { it.favoriteDao().getFavoriteList().first() }

    /**
     * Moves the main looper's clock forward by ms and runs whatever becomes due. For example,
     * later(600) after a generate tap lets delayed generation complete.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks the id up only in the current fragment's view. It fails when the id belongs to another
     * screen or when the fragment has no view yet.
     */
    private fun MainActivity.view(id: Int): View = currentFragment().requireView().findViewById(id)

    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Every click drains the main looper, so any navigation or dialog it triggers is in place
     * before the next statement runs.
     */
    private fun MainActivity.click(id: Int) {
        view(id).performClick()
        TestSupport.idle()
    }

    /**
     * Goes through the back dispatcher, as the system back button would, so the fragment back
     * stack handles it.
     */
    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * button is one of DialogInterface's BUTTON_ constants. The cast fails if the latest dialog is
     * not an AlertDialog.
     */
    private fun answerDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        TestSupport.idle()
    }

    /** Types the name into the name dialog and confirms it. */
    private fun nameIt(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNameDialog).setText(name)
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        // One second of looper time lets the delayed work after the dialog's button run before the
        // caller checks the result.
        later(1000)
    }

    /**
     * Clicks the first row whose texts contain text. first throws NoSuchElementException when no
     * row matches.
     */
    private fun MainActivity.tapRow(text: String) {
        (view(R.id.recyclerView) as RecyclerView).rows().first { text in it.texts() }.performClick()
        TestSupport.idle()
    }

    /**
     * Each favorites row must show exactly one text, its title; single() fails on any other row.
     */
    private fun MainActivity.shownFavorites() = (view(R.id.recyclerView) as RecyclerView).rows().map { it.texts().single() }

    /**
     * Clicks the bottom-bar item whose id is the favorites destination's id, then waits until
     * navigation reaches it.
     */
    private fun MainActivity.openFavorites(): FavoriteFragment {
        findViewById<View>(R.id.favoriteFragment).performClick()
        TestSupport.waitUntil { currentFragment() is FavoriteFragment }
        return currentFragment() as FavoriteFragment
    }

    private fun MainActivity.openGenerator() {
        click(R.id.lyGenerator)
        TestSupport.waitUntil { currentFragment() is SensitivityGeneratorFragment }
    }

    /**
     * The eight value fields in screen order: general, red dot, x2, x4, AWM, camera, DPI and fire
     * button. shownValues and the saved entity's fields are compared in this order.
     */
    private val values = listOf(
        R.id.quantityGeneral, R.id.quantityDotRed, R.id.quantityScopeX2, R.id.quantityScopeX4,
        R.id.quantityAwm, R.id.quantityCamera, R.id.quantityDpi, R.id.fireButtonQuantity
    )

    private fun MainActivity.shownValues() = values.map { text(it) }

    private fun MainActivity.generate() {
        click(R.id.tv_generate_sensitivity)
        // Half a second of looper time lets generation post its values before they are read.
        later(600)
    }

    /** The coin button with no coins left: the offer dialog, then the rewarded ad. */
    private fun MainActivity.watchAdForCoins() {
        click(R.id.tv_coin_sensitivity)
        // Accepting the offer shows the rewarded ad. During the idle the reward adds two coins,
        // which the tests check right after this call.
        answerDialog(DialogInterface.BUTTON_POSITIVE)
    }

    private fun MainActivity.coins() = text(R.id.coinCounter)

    /**
     * Formats the coin string resource with the count passed as a String. For example, coinText(2)
     * passes "2", so the result compares equal to the counter's text.
     */
    private fun coinText(n: Int) = RuntimeEnvironment.getApplication().getString(R.string.coin, "$n")

    private fun message(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun theSaveIconOfAPresetsDetailsStoresItAsAFavorite_normalAndDpi() {
        val activity = TestSupport.launch().get()
        // The brand and model lists come from both catalogues, so the test first waits until both
        // have rows.
        TestSupport.waitUntil { database { it.sensitivityDao().getSensitivityCount() > 0 && it.sensitivityDpiDao().getSensitivityDpiCount() > 0 } }
        activity.tapRow("Samsung")
        TestSupport.waitUntil { (activity.view(R.id.recyclerView) as RecyclerView).rows().isNotEmpty() }
        // Tapping the brand replaced the list with that brand's models; this tap opens the model's
        // details.
        activity.tapRow("Galaxy A12")
        assertTrue(activity.currentFragment() is DetailsSensibilidadeFragment)
        // The option on screen is the one saved.
        activity.click(R.id.btnOption2)
        later(400)
        // 97 is the general value of option 2 for this model in the served data. Waiting for it
        // proves the option switch has taken effect before saving.
        TestSupport.waitUntil { activity.text(R.id.quantityGeneral) == "97" }
        activity.click(R.id.end_icon)
        nameIt("meu a12")
        TestSupport.waitUntil { toast() == message(R.string.sensitivity_save_success_message) }
        val normal = favorites().single()
        assertEquals("meu a12", normal.title)
        // Only the first six values are compared with the stored entity; the last two fields on
        // screen are not checked here.
        assertEquals(listOf(normal.general, normal.redDot, normal.scope2, normal.scope4, normal.awm, normal.lookFree).map { "$it" }, activity.shownValues().take(6))

        activity.back()
        // This tab leads to the DPI details. Here the list shows a single row, which is again
        // Galaxy A12.
        activity.click(R.id.btnListOption1)
        later(400)
        TestSupport.waitUntil { (activity.view(R.id.recyclerView) as RecyclerView).rows().size == 1 }
        activity.tapRow("Galaxy A12")
        assertTrue(activity.currentFragment() is DetailsSensibilidadeDpiFragment)
        activity.click(R.id.btnOption2)
        later(400)
        // 560 is the DPI of option 2 in the served data, so the wait confirms the switch.
        TestSupport.waitUntil { activity.text(R.id.quantityDpi) == "560" }
        activity.click(R.id.end_icon)
        nameIt("meu a12 dpi")
        TestSupport.waitUntil { favorites().size == 2 }
        // The list comes newest first, so first() is the DPI favorite that was just saved.
        val dpi = favorites().first()
        assertEquals("meu a12 dpi", dpi.title)
        assertEquals("${dpi.dpi}", activity.text(R.id.quantityDpi))
    }

    @Test
    fun favoritesTabListsNewestFirst_opensOneInFavoriteMode_deletesOneAfterConfirmingThenAll() {
        // id 0 lets Room assign each id. The general values 90, 91 and 92 come from the index, and
        // every other value is shared.
        database { db -> listOf("primeira", "segunda", "terceira").forEachIndexed { i, title ->
            db.favoriteDao().insert(FavoriteEntity(0, title, 90 + i, 80, 70, 60, 50, 40, 400, 30))
        } }
        val activity = TestSupport.launch().get()
        val screen = activity.openFavorites()
        TestSupport.waitUntil { activity.shownFavorites().size == 3 }
        // Newest first: the row inserted last is shown first.
        assertEquals(listOf("terceira", "segunda", "primeira"), activity.shownFavorites())
        assertEquals(View.GONE, activity.view(R.id.no_favorite).visibility)

        activity.tapRow("segunda")
        TestSupport.waitUntil { activity.currentFragment() is DetailsSensibilidadeFragment }
        // "segunda" was inserted with general 90 + 1, so "91" comes first and the rest are the
        // shared seed values.
        assertEquals(listOf("91", "80", "70", "60", "50", "40", "400", "30"), activity.shownValues())
        // A preset opened from favorites has no option toggle and no save icon.
        assertEquals(View.GONE, activity.view(R.id.toggleButton).visibility)
        assertEquals(View.GONE, activity.view(R.id.end_icon).visibility)
        activity.back()
        // Back returns to the same fragment instance. Its view is rebuilt, though, so the test
        // waits for the rows again.
        assertSame(screen, activity.currentFragment())
        TestSupport.waitUntil { activity.shownFavorites().size == 3 }
        // Its new view has the only collectors: each result is handled once.
        val model = ViewModelProvider(screen)[ViewModelFavorite::class.java]
        // The cast exposes subscriptionCount. A count of 2 on any flow would mean collectors from
        // the old view are still running and each result would be handled twice.
        assertEquals(listOf(1, 1, 1), listOf(model.uiStateList, model.uiStateDelete, model.uiStateDeleteAll).map { (it as MutableStateFlow).subscriptionCount.value })

        // The row's delete asks first: cancelling keeps it, agreeing deletes that one alone.
        val row = (activity.view(R.id.recyclerView) as RecyclerView).rows().first { "segunda" in it.texts() }
        row.findViewById<View>(R.id.ib_delete).performClick()
        TestSupport.idle()
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(3, favorites().size)
        // The row captured above is reused: cancelling left the list unchanged, so it is still the
        // "segunda" row.
        row.findViewById<View>(R.id.ib_delete).performClick()
        TestSupport.idle()
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        TestSupport.waitUntil { activity.shownFavorites() == listOf("terceira", "primeira") }
        assertEquals(listOf("terceira", "primeira"), favorites().map { it.title })
        assertEquals(message(R.string.msg_sensitivity_deleted), toast())

        // With favorites present, end_icon on this screen deletes all of them, and it also asks
        // for confirmation first.
        activity.click(R.id.end_icon)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // The list adapter diffs on a background thread, so the rows go after the empty view shows.
        TestSupport.waitUntil { activity.view(R.id.no_favorite).visibility == View.VISIBLE && activity.shownFavorites().isEmpty() }
        assertEquals(emptyList<FavoriteEntity>(), favorites())
        // Once the list is empty, the delete-all icon is hidden.
        assertEquals(View.GONE, activity.view(R.id.end_icon).visibility)
    }

    @Test
    fun generatorShowsTheDevice_generatesForACoin_restoresTheLastOne_savesItAndResets() {
        val activity = TestSupport.launch().get()
        activity.openGenerator()
        // The header shows the device's build values. The DPI and screen strings follow from the
        // display Robolectric gives the test.
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", activity.text(R.id.title))
        assertEquals("DPI do aparelho: 320", activity.text(R.id.tv_info_dpi))
        assertEquals("Tela: 3.6\" (320 x 470)", activity.text(R.id.tv_info_device))
        // A fresh start has no coins.
        assertEquals(coinText(0), activity.coins())

        activity.watchAdForCoins()
        assertEquals(coinText(2), activity.coins())
        activity.generate()
        // Generating costs one coin, so the two coins from the ad become one.
        assertEquals(coinText(1), activity.coins())
        assertEquals(1, SensibilidadeApp.prefs.coin)
        val generated = activity.shownValues()
        // A general value of "0" is what a reset screen shows, so any other value proves
        // generation ran.
        assertNotEquals("0", generated[0])

        activity.back()
        // Reopening the generator restores the last generated values rather than showing zeros.
        activity.openGenerator()
        assertEquals(generated, activity.shownValues())

        activity.click(R.id.tv_save_sensitivity)
        nameIt("gerada")
        TestSupport.waitUntil { favorites().isNotEmpty() }
        assertEquals(message(R.string.sensitivity_save_success_message), toast())
        val saved = favorites().single()
        assertEquals("gerada", saved.title)
        // Saving stores all eight shown values, in screen order, under the chosen name.
        assertEquals(generated, listOf(saved.general, saved.redDot, saved.scope2, saved.scope4, saved.awm, saved.lookFree, saved.dpi, saved.btnShot).map { "$it" })
        // After a save, the screen resets to eight zeros and the stored generated sensitivity goes
        // back to a default Sensitivity().
        assertEquals(List(8) { "0" }, activity.shownValues())
        assertEquals(Sensitivity(), SensibilidadeApp.prefs.generatedSensitivity)
    }

    @Test
    fun withoutCoinsGeneratingIsRefused_subscribersGenerateFreeWithoutTheCoinViews() {
        val activity = TestSupport.launch().get()
        activity.openGenerator()
        // With 0 coins the tap is refused: a toast appears, the values stay zero and the coin
        // count stays 0.
        activity.generate()
        assertEquals(message(R.string.msg_insufficient_coins), toast())
        assertEquals(List(8) { "0" }, activity.shownValues())
        assertEquals(0, SensibilidadeApp.prefs.coin)

        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The test first waits for the start-up subscription check. That check also writes its
        // "not subscribed" answer to prefs, and it must not land after the flag set next.
        TestSupport.waitUntil { main.isSubscribed.value != null }
        SensibilidadeApp.prefs.saveSubscription(true)
        activity.back()
        // Reopening makes the generator read the subscription flag again.
        activity.openGenerator()
        assertEquals(View.GONE, activity.view(R.id.coinCounter).visibility)
        assertEquals(View.GONE, activity.view(R.id.tv_coin_sensitivity).visibility)
        activity.generate()
        assertNotEquals("0", activity.text(R.id.quantityGeneral))
        // A subscriber generates without spending coins, so the count stays 0.
        assertEquals(0, SensibilidadeApp.prefs.coin)
    }

    @Test
    fun theRewardedAdGrantsTwoCoinsEachTimeItIsWatchedInOneVisit_notWhileCoinsAreLeft() {
        val activity = TestSupport.launch().get()
        activity.openGenerator()
        activity.watchAdForCoins()
        assertEquals(coinText(2), activity.coins())

        // With coins left the button offers no ad.
        activity.click(R.id.tv_coin_sensitivity)
        assertEquals(message(R.string.got_coins), toast())
        // With coins left no ad is shown, so the count stays at 2.
        assertEquals(2, SensibilidadeApp.prefs.coin)

        activity.generate()
        activity.generate()
        // Two generations spend both coins.
        assertEquals(coinText(0), activity.coins())
        // The first ad is used up; the one the screen loaded after it grants the coins now.
        activity.watchAdForCoins()
        assertEquals(coinText(2), activity.coins())
        assertEquals(2, SensibilidadeApp.prefs.coin)
    }

    @Test
    fun savingBeforeGeneratingShowsItsMessageAndStoresNothing() {
        val activity = TestSupport.launch().get()
        activity.openGenerator()
        // Captured before the tap, so the assertion below can show that no name dialog opened.
        val dialogBefore = ShadowDialog.getLatestDialog()
        activity.click(R.id.tv_save_sensitivity)
        assertEquals(message(R.string.msg_generate_sensitivity), toast())
        assertSame(dialogBefore, ShadowDialog.getLatestDialog())
        // Extra looper time gives any delayed save a chance to run before the test checks that
        // nothing was stored.
        later(1000)
        assertEquals(emptyList<FavoriteEntity>(), favorites())
    }
}
