/*
 * Builds an adaptive anchored banner as wide as the screen and keeps the one AdView it last
 * placed, so that pause, resume and destroy all act on that view.
 */
package com.apps.sensibilidade20.core.ads

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import com.apps.sensibilidade20.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerAdHelper @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    /**
     * This is null before the first load and after destroyBanner, so pause and resume do nothing
     * then.
     */
    private var adView: AdView? = null

    private fun getAdaptiveAdSize(context: Context, container: ViewGroup): AdSize {
        // On API 30 and up the width comes from the window bounds. Below that it comes from the
        // container if it has been laid out (width above 0), or else from the display width.
        val adWidthPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            container.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        }
        val density = context.resources.displayMetrics.density
        // Adaptive sizes are given in dp, so the pixel width is divided by density. For example,
        // 1080 px at density 2.75 gives 392 dp.
        val adWidth = (adWidthPx / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun loadBanner(container: ViewGroup) {
        // Clearing first leaves only the new banner in the container.
        container.removeAllViews()
        val newAdView = AdView(context).apply {
            this.adUnitId = context.getString(R.string.banner_ads_adaptive)
            adSize = getAdaptiveAdSize(context, container)
        }
        adView = newAdView
        container.addView(newAdView)
        adView?.loadAd(AdRequest.Builder().build())
    }

    fun pauseBanner() {
        adView?.pause()
    }

    fun resumeBanner() {
        adView?.resume()
    }

    fun destroyBanner() {
        adView?.destroy()
        adView = null
    }
}
