package com.apps.sensibilidade20

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.AppDatabase
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.sensitivity.SensitivityListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PresetsTest {
    @Before
    fun setUp() = TestSupport.freshSettings()

    private fun catalogueStored(): Boolean = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sensibilidade.db").build()
        try {
            db.sensitivityDao().getSensitivityCount() > 0 && db.sensitivityDpiDao().getSensitivityDpiCount() > 0
        } finally {
            db.close()
        }
    }

    /** Starts the app on the REST stand-in and waits until both catalogues are in Room. */
    private fun start(): MainActivity {
        TestSupport.useRestStandIn()
        val activity = TestSupport.launch().get()
        TestSupport.waitUntil { catalogueStored() }
        return activity
    }

    /** Lets the screens' 300 ms delays pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun MainActivity.tapRow(text: String) {
        currentFragment().list().rows().first { text in it.texts() }.performClick()
        TestSupport.idle()
    }

    private fun MainActivity.openBrand(brand: String): SensitivityListFragment {
        tapRow(brand)
        val screen = currentFragment() as SensitivityListFragment
        TestSupport.waitUntil { screen.list().rows().isNotEmpty() }
        return screen
    }

    private fun Fragment.titles() = list().rows().flatMap { it.texts() }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        TestSupport.idle()
    }

    @Test
    fun brandShowsItsPresetsAndTheToggleIsRemembered() {
        val activity = start()
        var screen = activity.openBrand("Samsung")
        assertEquals(listOf("Galaxy A12", "Galaxy A32", "Galaxy S21"), screen.titles())

        screen.click(R.id.btnListOption1)
        later()
        TestSupport.waitUntil { screen.titles() == listOf("Galaxy A12") }
        assertEquals(1, SensibilidadeApp.prefs.selectedButton)

        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        screen = activity.openBrand("Samsung")
        assertEquals(listOf("Galaxy A12"), screen.titles())
    }
}
