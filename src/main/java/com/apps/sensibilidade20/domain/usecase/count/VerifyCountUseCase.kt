/*
 * Counts calls in Prefs.tapAds and returns true on every third one, resetting the stored count to
 * zero.
 */
package com.apps.sensibilidade20.domain.usecase.count

import com.apps.sensibilidade20.data.local.Prefs

import javax.inject.Inject

class VerifyCountUseCase @Inject constructor(
    private val prefs: Prefs
) {
    operator fun invoke(): Boolean {
        val tapAds = prefs.tapAds + 1
        // A stored 1 becomes 2, so false is returned and 2 saved.
        val isTapAds = tapAds >= 3
        prefs.saveTapAds(if (isTapAds) 0 else tapAds)
        return isTapAds
    }
}
