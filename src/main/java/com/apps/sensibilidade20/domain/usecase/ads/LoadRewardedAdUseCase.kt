/*
 * Asks AdsManager to load a rewarded ad for rewardedId and passes the Boolean it reports straight
 * on to onAdLoaded.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import com.apps.sensibilidade20.core.ads.AdsManager

import javax.inject.Inject

class LoadRewardedAdUseCase @Inject constructor(
    private val adsManager: AdsManager
) {
    operator fun invoke(rewardedId: String, onAdLoaded: (Boolean) -> Unit) {
        adsManager.loadRewardedAd(rewardedId) { load ->
            onAdLoaded(load)
        }
    }
}
