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
     * Read by AdsManager but set only by the load callbacks; null means no ad is ready to show.
     */
    var rewardedAd: RewardedAd? = null
        private set

    /**
     * Each call starts a new request; whichever callback arrives last decides the stored ad.
     */
    fun loadRewardedAd(rewardedId: String, onAdLoaded: (Boolean) -> Unit) {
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
