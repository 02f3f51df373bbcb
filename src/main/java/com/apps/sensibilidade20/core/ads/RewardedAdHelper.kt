package com.apps.sensibilidade20.core.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardedAdHelper @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    /**
     * Read by AdsManager, set by the load callbacks and cleared once shown; null means no ad is ready to show.
     */
    var rewardedAd: RewardedAd? = null
        private set

    /** The latest load's callback; told false once its ad has been shown. */
    private var onLoaded: ((Boolean) -> Unit)? = null

    /** A shown ad cannot be shown again: it is dropped and the latest loader is told, so it loads the next. */
    fun adUsed() {
        rewardedAd = null
        onLoaded?.invoke(false)
    }

    /**
     * Each call starts a new request; whichever callback arrives last decides the stored ad.
     */
    fun loadRewardedAd(rewardedId: String, onAdLoaded: (Boolean) -> Unit) {
        onLoaded = onAdLoaded
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            rewardedId,
            adRequest,
            object : RewardedAdLoadCallback() {
                // A failed load clears any earlier ad, so a failed reload also discards one that
                // was ready.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAd = null
                    onAdLoaded(false)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onAdLoaded(true)
                }
            }
        )
    }
}
