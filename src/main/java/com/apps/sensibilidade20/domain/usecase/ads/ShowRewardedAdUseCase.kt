/*
 * Shows a rewarded ad through AdsManager on the given Activity and calls onRewardEarned whenever
 * AdsManager fires its callback.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import android.app.Activity

import com.apps.sensibilidade20.core.ads.AdsManager

import javax.inject.Inject

class ShowRewardedAdUseCase @Inject constructor(
    private val adsManager: AdsManager
) {
    operator fun invoke(activity: Activity, onRewardEarned: () -> Unit) {
        adsManager.showRewardedAd(activity) { onRewardEarned() }
    }
}
