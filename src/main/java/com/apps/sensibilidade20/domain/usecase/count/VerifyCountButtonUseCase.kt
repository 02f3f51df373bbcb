/*
 * Counts calls in Prefs.tapAdsButton and returns true on every third one, resetting the stored
 * count to zero.
 */
package com.apps.sensibilidade20.domain.usecase.count

import com.apps.sensibilidade20.data.local.Prefs

import javax.inject.Inject

class VerifyCountButtonUseCase @Inject constructor(
    private val prefs: Prefs
) {
    operator fun invoke(): Boolean {
        val tapAds = prefs.tapAdsButton + 1
        // A stored 2 becomes 3 here, so true is returned and 0 saved.
        val isTapAds = tapAds >= 3
        prefs.saveTapAdsButton(if (isTapAds) 0 else tapAds)
        return isTapAds
    }
}
