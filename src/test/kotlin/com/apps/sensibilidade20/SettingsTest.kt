package com.apps.sensibilidade20

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.apps.sensibilidade20.presentation.ui.setting.SettingFragment
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        TestSupport.freshSettings()
        TestSupport.useRestStandIn()
        // Activities that earlier tests in this JVM left open stay registered with AppCompat, and a
        // night-mode change would recreate them too, outside their own test.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    private fun openSettings(): Pair<MainActivity, SettingFragment> {
        val activity = TestSupport.launch().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settingFragment
        TestSupport.idle()
        return activity to activity.currentFragment() as SettingFragment
    }

    private fun MainActivity.clickAndGetStarted(id: Int): Intent {
        findViewById<android.view.View>(id).performClick()
        TestSupport.idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun settingsEntriesOpenWhatTheyName() {
        val (activity, _) = openSettings()
        val packageName = activity.packageName

        val notification = activity.clickAndGetStarted(R.id.btn_notification)
        assertTrue(notification.extras!!.keySet().any { notification.extras!!.get(it) == packageName })

        val share = activity.clickAndGetStarted(R.id.btn_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(activity.getString(R.string.share_app, "")) && text.length > activity.getString(R.string.share_app, "").length)

        assertNotNull(activity.clickAndGetStarted(R.id.btn_rate).data)
        assertNotNull(activity.clickAndGetStarted(R.id.btn_more_apps).data)
        assertEquals(SubscriptionsActivity::class.java.name, activity.clickAndGetStarted(R.id.btn_premium).component!!.className)

        activity.findViewById<android.view.View>(R.id.btn_about).performClick()
        TestSupport.idle()
        val about = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.msg_about_version, "1.0"), about.findViewById<TextView>(R.id.txt_app_version).text.toString())
        about.dismiss()

        activity.findViewById<android.view.View>(R.id.btn_privacy_policy).performClick()
        TestSupport.idle()
        val url = shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val asset = url.removePrefix("file:///android_asset/")
        assertTrue(activity.assets.open(asset).bufferedReader().readText().contains("<html"))
    }

    @Test
    fun darkThemeIsRememberedAcrossRestarts() {
        val (activity, _) = openSettings()
        activity.findViewById<android.view.View>(R.id.btn_switch_theme).performClick()
        TestSupport.idle()
        assertTrue(SensibilidadeApp.prefs.darkTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val (restarted, _) = openSettings()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(restarted.findViewById<MaterialSwitch>(R.id.switch_theme).isChecked)

        restarted.findViewById<MaterialSwitch>(R.id.switch_theme).performClick()
        TestSupport.idle()
        assertEquals(false, SensibilidadeApp.prefs.darkTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
