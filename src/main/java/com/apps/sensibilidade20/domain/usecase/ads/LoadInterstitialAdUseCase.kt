/*
 * Asks AdsManager to load an interstitial ad for the given admobInterstitial string and relays its
 * Boolean load result to onAdLoaded unchanged.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import com.apps.sensibilidade20.core.ads.AdsManager

import javax.inject.Inject

class LoadInterstitialAdUseCase @Inject constructor(
    private val adsManager: AdsManager
) {
    operator fun invoke(admobInterstitial: String, onAdLoaded: (Boolean) -> Unit) {
        adsManager.loadInterstitialAd(admobInterstitial) { isLoad ->
            onAdLoaded(isLoad)
        }
    }
}
