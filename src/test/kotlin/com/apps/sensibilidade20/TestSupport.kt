package com.apps.sensibilidade20

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.RestServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** Helpers shared by the tests: the REST stand-in, the settings that point the app at it, and waiting. */
object TestSupport {
    private var server: RestServer? = null

    /** Starts the REST stand-in with the sample data once, and points the app's base URL at it. */
    fun useRestStandIn() {
        val running = server ?: RestServer(0, Paths.get("stubs/rest-data.json")).also { server = it }
        System.setProperty("api.base.url", running.baseUrl())
    }

    /** A base URL where nothing listens: the server is down. */
    fun useServerDown() {
        System.setProperty("api.base.url", "http://127.0.0.1:9/")
    }

    /** A fresh, empty database replacement file and remote-config settings for this test. */
    fun freshSettings(remoteConfig: String = "") {
        val dir = Files.createTempDirectory("app-test").toFile()
        System.setProperty("firebase.database.file", File(dir, "db.json").path)
        File(dir, "remote-config.properties").writeText(remoteConfig)
        System.setProperty("remote.config", File(dir, "remote-config.properties").path)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Starts the app from its launcher activity, as the system does. */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun MainActivity.currentFragment(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun MainActivity.currentDestination(): Int? {
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /** Lays the list out on a tall screen so that every row is bound, and returns the rows' views. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Every text shown under the view, in order. */
    fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
