/*
 * Robolectric tests of the community players screen, its publish form and the premium tab, which
 * read and write Firebase Realtime Database nodes. The node names come from each repository's
 * private static decodeString, called by reflection with the arguments shown, so the test writes
 * where the app reads. Data is seeded with push, which gives each child a key that sorts by write
 * time, and the screens are expected to list the newest first. Saving a preset as a favorite goes
 * through the name dialog and is checked in Room through favorites().
 */
package com.apps.sensibilidade20

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.data.remote.dto.PlayersDto
import com.apps.sensibilidade20.data.remote.dto.PremiumDto
import com.apps.sensibilidade20.data.repository.player.RepositoryPlayersImpl
import com.apps.sensibilidade20.data.repository.premium.RepositoryPremiumImpl
import com.apps.sensibilidade20.databinding.ToolbarModBinding
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.player.DetailsPlayerFragment
import com.apps.sensibilidade20.presentation.ui.player.PlayersFragment
import com.apps.sensibilidade20.presentation.ui.player.PublishPlayersFragment
import com.apps.sensibilidade20.presentation.ui.player.ViewModelPlayers
import com.apps.sensibilidade20.presentation.ui.premium.DetailsPremiumFragment
import com.apps.sensibilidade20.presentation.ui.premium.PremiumFragment
import com.apps.sensibilidade20.presentation.ui.premium.PremiumViewModel
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayersPremiumTest {
    // The database nodes, named by the repositories' own decoding with the indices they use.
    private fun node(owner: Class<*>, start: Int, end: Int, key: Int): String =
        owner.getDeclaredMethod("decodeString", Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(null, start, end, key) as String

    /**
     * Each getter calls decodeString again on every use. invoke(null, ...) works only because the
     * method is static.
     */
    private val playersNode get() = node(RepositoryPlayersImpl::class.java, 9, 21, -22429)
    private val uploadNode get() = node(RepositoryPlayersImpl::class.java, 31, 46, -26264)
    private val premiumNode get() = node(RepositoryPremiumImpl::class.java, 9, 21, -10820)
    /**
     * All seeding, clearing and reading go through this root reference.
     */
    private val root get() = FirebaseDatabase.getInstance().reference

    @Before
    fun setUp() {
        TestSupport.freshSettings()
        TestSupport.useRestStandIn()
        // The replacement is one database per JVM: empty it, so no test sees another's data.
        root.removeValue()
    }

    /**
     * Builds a PlayersDto whose author is "ana". n changes only the first value (90 + n), so
     * presets can be told apart. The remaining arguments appear on the details screen in the order
     * they are given.
     */
    private fun player(title: String, n: Int = 0) =
        PlayersDto(title, "ana", 90 + n, 80, 70, 60, 50, 40, 400, 30)

    /**
     * PremiumDto's last two values appear on screen in the other order: here 35 is shown as the
     * fire button and 410 as DPI.
     */
    private fun premium(title: String, n: Int = 0) = PremiumDto(title, 95 + n, 85, 75, 65, 55, 45, 35, 410)

    /**
     * Each value goes under a new push key, so values seeded later sort after earlier ones. The
     * returned write tasks are not awaited.
     */
    private fun seed(node: String, vararg values: Any) = values.forEach { root.child(node).push().setValue(it) }

    private fun MainActivity.view(id: Int): View = currentFragment().requireView().findViewById(id)

    /**
     * Empty texts are dropped, so rows compare by their visible labels only.
     */
    private fun MainActivity.shownRows(): List<List<String>> =
        (view(R.id.recycler_view) as RecyclerView).rows().map { row -> row.texts().filter { it.isNotEmpty() } }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
    }

    private fun MainActivity.openPlayers() {
        view(R.id.lyPlayers).performClick()
        TestSupport.waitUntil { currentFragment() is PlayersFragment }
    }

    private fun MainActivity.openPremiumTab() {
        findViewById<View>(R.id.premiumFragment).performClick()
        TestSupport.waitUntil { currentFragment() is PremiumFragment }
    }

    private fun MainActivity.detailTexts() = listOf(
        R.id.quantityGeneral, R.id.quantityDotRed, R.id.quantityScopeX2, R.id.quantityScopeX4,
        R.id.quantityAwm, R.id.quantityCamera, R.id.quantityDpi, R.id.fireButtonQuantity
    ).map { (view(it) as TextView).text.toString() }

    /** Taps the details screen's save icon, names the favorite and returns what got stored. */
    private fun MainActivity.saveAsFavorite(name: String): FavoriteEntity {
        view(R.id.end_icon).performClick()
        TestSupport.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etNameDialog).setText(name)
        dialog.findViewById<View>(R.id.btnProcess).performClick()
        // One second of looper time, then Room is polled until the favorite appears. saved keeps
        // the last poll's result, so it is not read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var saved: List<FavoriteEntity> = emptyList()
        TestSupport.waitUntil { saved = favorites(); saved.isNotEmpty() }
        // single() fails when more than one favorite is stored.
        return saved.single()
    }

    private fun favorites(): List<FavoriteEntity> = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sensibilidade.db").build()
        try {
            db.favoriteDao().getFavoriteList().first()
        } finally {
            db.close()
        }
    }

    /**
     * Reads the Task's result without waiting. getResult throws IllegalStateException if the task
     * is not yet complete.
     */
    private fun uploaded(): List<PlayersDto> =
        root.child(uploadNode).get().result.children.map { it.getValue(PlayersDto::class.java) }

    @Test
    fun playersScreenListsCommunityPresetsNewestFirstAndOpensTheirDetails() {
        // "galaxy a10" gets n = 1 (general 91) and is pushed second, so it must be listed first.
        seed(playersNode, player("redmi note"), player("galaxy a10", 1))
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        TestSupport.waitUntil { activity.shownRows().size == 2 }
        // The list capitalises the title's first letter and shows the author as "Por Ana".
        assertEquals(listOf(listOf("Galaxy a10", "Por Ana"), listOf("Redmi note", "Por Ana")), activity.shownRows())

        (activity.view(R.id.recycler_view) as RecyclerView).rows()[1].performClick()
        // The click above opened row 1, the older preset "redmi note"; the toolbar shows its title
        // unchanged.
        TestSupport.waitUntil { activity.currentFragment() is DetailsPlayerFragment }
        assertEquals("redmi note", ToolbarModBinding.bind(activity.view(R.id.toolbar)).toolbar.title)
        assertEquals(listOf("90", "80", "70", "60", "50", "40", "400", "30"), activity.detailTexts())
        // A non-subscriber sees the ads stand-in's banner.
        assertEquals(listOf("Ad"), activity.view(R.id.ad_view_container).texts())

        val saved = activity.saveAsFavorite("minha")
        // saved.id is taken from the stored row because Room assigns it. Every other field must
        // equal the preset's values.
        assertEquals(FavoriteEntity(saved.id, "minha", 90, 80, 70, 60, 50, 40, 400, 30), saved)

        // Back on the list, its new view has the only collectors.
        activity.back()
        val players = ViewModelProvider(activity.currentFragment())[ViewModelPlayers::class.java]
        // A count above 1 would mean collectors from the list's earlier view were still running.
        assertEquals(1, (players.playerList as MutableStateFlow).subscriptionCount.value)
        assertEquals(1, (players.uiStateList as MutableStateFlow).subscriptionCount.value)
    }

    @Test
    fun aPresetWrittenWhileThePlayersScreenIsOpenAppearsOnTop() {
        seed(playersNode, player("redmi note"))
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        TestSupport.waitUntil { activity.shownRows().size == 1 }

        // This preset is written after the screen loaded, so the list must update without being
        // reopened.
        seed(playersNode, player("moto g"))
        TestSupport.waitUntil { activity.shownRows().size == 2 }
        assertEquals(listOf("Moto g", "Redmi note"), activity.shownRows().map { it.first() })
    }

    @Test
    fun publishSendsTheFilledFormToTheDatabase() {
        seed(playersNode, player("redmi note"))
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        // Both btn_public here and request_include in the empty-form test open the publish form.
        activity.view(R.id.btn_public).performClick()
        TestSupport.waitUntil { activity.currentFragment() is PublishPlayersFragment }

        val form = listOf(
            R.id.etUser to "bia", R.id.et_device to "poco x3", R.id.et_general to "99", R.id.et_red_dot to "88",
            R.id.et_scope_x2 to "77", R.id.et_scope_x4 to "66", R.id.et_awm to "55", R.id.et_camera to "44",
            R.id.et_dpi to "411", R.id.et_shot to "33"
        )
        form.forEach { (id, text) -> (activity.view(id) as EditText).setText(text) }
        activity.view(R.id.btn_send).performClick()
        TestSupport.waitUntil { activity.currentFragment() is PlayersFragment }

        // Device becomes the title and user the author. Exactly this one entry must have been
        // uploaded.
        assertEquals(listOf(PlayersDto("poco x3", "bia", 99, 88, 77, 66, 55, 44, 411, 33)), uploaded())
    }

    @Test
    fun anEmptyPublishFormIsRefusedAndNothingIsWritten() {
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        activity.view(R.id.request_include).performClick()
        TestSupport.waitUntil { activity.currentFragment() is PublishPlayersFragment }

        activity.view(R.id.btn_send).performClick()
        // Submitting an empty form keeps the screen and sets the field_required error. The user
        // and DPI fields are the ones checked.
        TestSupport.idle()
        assertTrue(activity.currentFragment() is PublishPlayersFragment)
        val error = activity.getString(R.string.field_required)
        assertEquals(error, (activity.view(R.id.etUser) as EditText).error)
        assertEquals(error, (activity.view(R.id.et_dpi) as EditText).error)
        assertEquals(emptyList<PlayersDto>(), uploaded())
    }

    @Test
    fun withNoPresetsBothScreensShowTheirEmptyState() {
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        // With no players, the include shows the no-preset text and a publish entry.
        TestSupport.waitUntil { activity.view(R.id.include).visibility == View.VISIBLE }
        assertEquals(
            listOf(activity.getString(R.string.no_sensitivity_yet), activity.getString(R.string.publish)),
            activity.view(R.id.include).texts()
        )

        activity.openPremiumTab()
        TestSupport.waitUntil { activity.view(R.id.includeNoItem).visibility == View.VISIBLE }
        // The premium empty state hides the request button as well.
        assertEquals(View.GONE, activity.view(R.id.btnRequestPremium).visibility)
    }

    @Test
    fun premiumTabListsPremiumPresetsNewestFirstAndOpensTheirDetails() {
        seed(premiumNode, premium("iphone 11"), premium("xiaomi 12", 1))
        val activity = TestSupport.launch().get()
        activity.openPremiumTab()
        TestSupport.waitUntil { activity.shownRows().size == 2 }
        // Premium rows show only the title, uncapitalised and newest first.
        assertEquals(listOf(listOf("xiaomi 12"), listOf("iphone 11")), activity.shownRows())

        (activity.view(R.id.recycler_view) as RecyclerView).rows()[1].performClick()
        // The click above opened row 1, the older "iphone 11".
        TestSupport.waitUntil { activity.currentFragment() is DetailsPremiumFragment }
        assertEquals("iphone 11", ToolbarModBinding.bind(activity.view(R.id.toolbar)).toolbar.title)
        // The last two values appear swapped relative to PremiumDto's arguments, as noted at
        // premium().
        assertEquals(listOf("95", "85", "75", "65", "55", "45", "410", "35"), activity.detailTexts())

        val saved = activity.saveAsFavorite("top")
        assertEquals(FavoriteEntity(saved.id, "top", 95, 85, 75, 65, 55, 45, 410, 35), saved)

        activity.back()
        val premium = ViewModelProvider(activity.currentFragment())[PremiumViewModel::class.java]
        assertEquals(1, (premium.uiStateList as MutableStateFlow).subscriptionCount.value)
    }

    @Test
    fun nativeAdRowsAreAddedBetweenPresetsWithoutHidingAny() {
        // Seeds "jogador 0" to "jogador 12" and "premium 0" to "premium 9", each pushed in index
        // order.
        seed(playersNode, *Array(13) { player("jogador $it") })
        seed(premiumNode, *Array(10) { premium("premium $it") })
        val activity = TestSupport.launch().get()
        activity.openPlayers()
        // The ad row shows once its native ad has loaded.
        TestSupport.waitUntil { activity.shownRows().let { it.size == 14 && it[11] == listOf("Ad") } }
        val players = activity.shownRows()
        // Removing the ad row must leave all 13 presets, newest first and capitalised. List minus
        // removes only the first row equal to ["Ad"].
        assertEquals((12 downTo 0).map { "Jogador $it" }, (players - listOf(players[11])).map { it.first() })

        activity.openPremiumTab()
        // With 10 premium presets the ad row sits at index 8, for 11 rows in all.
        TestSupport.waitUntil { activity.shownRows().let { it.size == 11 && it[8] == listOf("Ad") } }
        val premiums = activity.shownRows()
        // flatten works here because each premium row holds only its title.
        assertEquals((9 downTo 0).map { "premium $it" }, (premiums - listOf(premiums[8])).flatten())
    }
}
