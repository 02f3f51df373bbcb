/*
 * Shows an interstitial ad through AdsManager on the given Activity and calls onAdClosed whenever
 * AdsManager fires its callback.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import android.app.Activity

import com.apps.sensibilidade20.core.ads.AdsManager

import javax.inject.Inject

class ShowInterstitialAdUseCase @Inject constructor(
    private val adsManager: AdsManager
) {
    operator fun invoke(activity: Activity, onAdClosed: () -> Unit) {
        adsManager.showInterstitialAd(activity) { onAdClosed() }
    }
}
