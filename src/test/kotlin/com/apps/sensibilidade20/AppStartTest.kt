/*
 * Robolectric tests of app start-up. Each test launches the main activity through TestSupport,
 * then checks the bottom bar, the home list of phone brands, the subscription check and the two
 * catalogues written to Room. storedCounts opens its own Room handle on the "sensibilidade.db"
 * file the app uses, reads both row counts and closes the handle, so a test can poll the database
 * while the app keeps running. Loading runs asynchronously, so checks on its results go through
 * TestSupport.waitUntil instead of running right after launch.
 */
package com.apps.sensibilidade20

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.apps.sensibilidade20.TestSupport.currentDestination
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.presentation.ui.contentview.ContentViewFragment
import com.apps.sensibilidade20.presentation.ui.main.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import androidx.lifecycle.ViewModelProvider

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Runs before every test, so each launch starts from the settings freshSettings prepares
     * rather than from those an earlier test left behind.
     */
    @Before
    fun setUp() = TestSupport.freshSettings()

    /**
     * Returns the pair (normal preset count, DPI preset count). runBlocking lets the DAO calls run
     * on the test thread, and finally closes the handle even when a count query throws, so polling
     * it many times from waitUntil leaves no handles open.
     */
    private fun storedCounts(): Pair<Int, Int> = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sensibilidade.db").build()
        try {
            db.sensitivityDao().getSensitivityCount() to db.sensitivityDpiDao().getSensitivityDpiCount()
        } finally {
            db.close()
        }
    }

    @Test
    fun startOpensHomeWithBottomBarAndChecksTheSubscription() {
        // Chosen before launch, so the first requests the app makes already see this setup.
        TestSupport.useRestStandIn()
        val activity = TestSupport.launch().get()

        assertTrue(activity.application is SensibilidadeApp)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bar's items must appear in exactly this order: home, favorites, premium, settings.
        // The mapping reads item ids by menu position, from 0 to size - 1.
        assertEquals(
            listOf(R.id.contentViewFragment, R.id.favoriteFragment, R.id.premiumFragment, R.id.settingFragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId }
        )
        assertEquals(R.id.contentViewFragment, activity.currentDestination())
        val home = activity.currentFragment() as ContentViewFragment
        // Flattens the texts of every home row. The result must equal the phone_models array in
        // order, so each row has to show one text and nothing else.
        val brands = home.requireView().findViewById<RecyclerView>(R.id.recyclerView).rows().flatMap { it.texts() }
        assertEquals(RuntimeEnvironment.getApplication().resources.getStringArray(R.array.phone_models).toList(), brands)

        // The billing stand-in answers unpaid, so the check at start ends with "not subscribed".
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The wait treats a null isSubscribed as the start-up check still running. Only a non-null
        // value can be compared with false.
        TestSupport.waitUntil { main.isSubscribed.value != null }
        assertEquals(false, main.isSubscribed.value)
        // The stored subscription flag must agree with the view model's answer.
        assertFalse(SensibilidadeApp.prefs.subscription)
    }

    @Test
    fun homeStoresBothCataloguesFromTheServer() {
        TestSupport.useRestStandIn()
        // The launched activity is not needed here, because only what the app writes to the
        // database is checked.
        TestSupport.launch()
        // 65 normal and 40 DPI presets in stubs/rest-data.json.
        TestSupport.waitUntil { storedCounts() == 65 to 40 }
    }

    @Test
    fun serverDownEndsInTheErrorPathWithoutACrash() {
        TestSupport.useServerDown()
        // Clearing just before launch keeps log entries from earlier work out of the count below.
        ShadowLog.clear()
        val activity = TestSupport.launch().get()
        // Two or more non-empty error-level log entries are the signal that the failing requests
        // have been handled.
        TestSupport.waitUntil { ShadowLog.getLogs().count { it.type == Log.ERROR && it.msg.isNotEmpty() } >= 2 }
        // With the server down nothing is stored, so both counts stay 0.
        assertEquals(0 to 0, storedCounts())
        // The app neither crashes nor leaves the home fragment.
        assertTrue(activity.currentFragment() is ContentViewFragment)
    }
}
