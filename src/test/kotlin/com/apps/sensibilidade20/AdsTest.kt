package com.apps.sensibilidade20

import android.view.View
import androidx.startup.InitializationProvider
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.core.ads.BannerAdHelper
import com.apps.sensibilidade20.core.ads.InterstitialAdHelper
import com.apps.sensibilidade20.core.ads.RewardedAdHelper
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        TestSupport.freshSettings()
        TestSupport.useRestStandIn()
        ShadowLog.clear()
    }

    private fun shown(ad: String) = ShadowLog.getLogsForTag("Ads").count { it.msg == "$ad shown" }

    /** Sends the app to the background and brings it back, as pressing home and reopening it does. */
    private fun backgroundAndReturn(controller: org.robolectric.android.controller.ActivityController<*>) {
        controller.pause().stop()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        controller.start().resume()
        TestSupport.idle()
    }

    @Test
    fun homeGathersConsentAndTheAppOpenAdShowsOnReturnButNotForSubscribers() {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric doesn't start the manifest's providers: this is what androidx.startup's
        // InitializationProvider does for the app at its start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = TestSupport.launch()
        assertTrue(UserMessagingPlatform.getConsentInformation(context).canRequestAds())
        // No privacy form is required here, so the toolbar's privacy button stays hidden.
        assertEquals(View.INVISIBLE, controller.get().findViewById<View>(R.id.image_toolbar).visibility)
        // The cold start shows none: the first one is loaded then.
        assertEquals(0, shown("AppOpenAd"))

        backgroundAndReturn(controller)
        val shownToNonSubscriber = shown("AppOpenAd")
        assertTrue(shownToNonSubscriber > 0)

        SensibilidadeApp.prefs.saveSubscription(true)
        backgroundAndReturn(controller)
        backgroundAndReturn(controller)
        assertEquals(shownToNonSubscriber, shown("AppOpenAd"))
        controller.pause().stop().destroy()
    }

    @Test
    fun anAdThatFailsToShowIsDropped_theUserIsToldAndTheFlowGoesOn() {
        val context = RuntimeEnvironment.getApplication()
        val activity = TestSupport.launch().get()
        val ads = AdsManager(context, RewardedAdHelper(context), BannerAdHelper(context), InterstitialAdHelper(context))
        val rewardedLoads = mutableListOf<Boolean>()
        ads.loadRewardedAd("rewarded") { rewardedLoads += it }
        ads.loadInterstitialAd("interstitial") {}
        TestSupport.idle()
        val toasts = ShadowToast.shownToastCount()

        // A double tap asks the same ad to show twice before it is dismissed: the second show fails.
        var rewards = 0
        var closed = 0
        repeat(2) { ads.showRewardedAd(activity) { rewards++ } }
        repeat(2) { ads.showInterstitialAd(activity) { closed++ } }
        TestSupport.idle()
        assertEquals(1, rewards)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // Both uses of the rewarded ad tell its loader, so the screen loads the next one.
        assertEquals(listOf(true, false, false), rewardedLoads)
        assertEquals(2, closed)
    }
}
