/*
 * Loads one interstitial into a held slot and shows it at most once. A load stores the ad, or
 * clears the slot on failure, and reports the result as a boolean. Showing clears the slot when
 * the ad is dismissed or fails to show, so a new load is needed after each show.
 */
package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterstitialAdHelper @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    /**
     * This stays null until a load succeeds, and becomes null again after a failed load or once
     * the ad has been shown.
     */
    private var interstitialAd: InterstitialAd? = null

    fun loadInterstitialAd(admobInterstitial: String, onAdLoaded: (Boolean) -> Unit) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            admobInterstitial,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load also drops any ad kept from an earlier load.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    onAdLoaded(false)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    onAdLoaded(true)
                }
            }
        )
    }

    /**
     * onAdClosed runs on every path. When no ad is loaded it runs at once, so the caller's flow
     * always goes on.
     */
    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) {
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    onAdClosed()
                }

                // An ad that fails to show is used up too, and the caller's flow goes on.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    onAdClosed()
                }
            }
            // The callback is set before show so that both dismissal and show failure reach it.
            ad.show(activity)
        } ?: onAdClosed()
    }
}
