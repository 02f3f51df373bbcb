/*
 * Passes the given ViewGroup straight to AdsManager.loadBanner; any banner loading and placement
 * happens inside AdsManager.
 */
package com.apps.sensibilidade20.domain.usecase.ads

import android.view.ViewGroup

import com.apps.sensibilidade20.core.ads.AdsManager

import javax.inject.Inject

class LoadBannerUseCase @Inject constructor(
    private val adsManager: AdsManager
) {
    operator fun invoke(container: ViewGroup) {
        adsManager.loadBanner(container)
    }
}
