package com.apps.sensibilidade20.core.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val rewardedAdHelper: RewardedAdHelper,
    private val bannerAdHelper: BannerAdHelper,
    private val interstitialAdHelper: InterstitialAdHelper
) {

    /** Banner Ads **/
    fun loadBanner(container: ViewGroup) = bannerAdHelper.loadBanner(container)
    fun pauseBanner() = bannerAdHelper.pauseBanner()
    fun resumeBanner() = bannerAdHelper.resumeBanner()
    fun destroyBanner() = bannerAdHelper.destroyBanner()

    /** Rewarded Ads **/
    fun loadRewardedAd(rewardedId: String, onAdLoaded: (Boolean) -> Unit) =
        rewardedAdHelper.loadRewardedAd(rewardedId, onAdLoaded)

    /**
     * Shows the loaded rewarded ad if there is one; otherwise shows a short notice and never calls
     * onRewardEarned.
     */
    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        val ad = rewardedAdHelper.rewardedAd
        if (ad != null) {
            // Once dismissed, or once it fails to show, the ad is used up: the helper drops it and
            // the screen that loaded it loads the next one. A failed show also gets the notice.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {}
                override fun onAdDismissedFullScreenContent() = rewardedAdHelper.adUsed()
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedAdHelper.adUsed()
                    showUnavailableNotice()
                }
            }
            // onRewardEarned runs only when the SDK reports the reward, not when the ad is closed.
            ad.show(activity) {
                onRewardEarned()
            }
        } else {
            showUnavailableNotice()
        }
    }

    // Uses the application context, so the notice does not depend on the activity still being
    // alive.
    private fun showUnavailableNotice() = Toast.makeText(
        context,
        decode(UNAVAILABLE_TOAST_CODES, UNAVAILABLE_TOAST_KEY),
        Toast.LENGTH_SHORT,
    ).show()


    /** Interstitial Ads **/
    fun loadInterstitialAd(
        admobInterstitial: String,
        onAdLoaded: (Boolean) -> Unit
    ) = interstitialAdHelper.loadInterstitialAd(admobInterstitial, onAdLoaded)

    /**
     * Unlike the rewarded path, onAdClosed is still called when no ad is loaded.
     */
    fun showInterstitialAd(activity: Activity, onAdClosed: () -> Unit) =
        interstitialAdHelper.showInterstitialAd(activity, onAdClosed)

    private companion object {
        // Texto codificado do aviso exibido quando não há anúncio premiado carregado
        private val UNAVAILABLE_TOAST_CODES = shortArrayOf(
            28473, 28432, 28508, 28445, 28434, 28425, 28434, 28447, 28437, 28435, 28508, 28434, 28435, 28508,
            28431, 28441, 28508, 28436, 28445, 28508, 28447, 28445, 28430, 28443, 28445, 28440, 28435, 28508,
            28445, 28550, 28434
        )
        // decode XORs each entry with this key to get one character; changing the key means
        // re-encoding every entry.
        private const val UNAVAILABLE_TOAST_KEY = 28540

        // Decodifica cada valor aplicando XOR com a chave
        private fun decode(codes: ShortArray, key: Int): String =
            String(CharArray(codes.size) { (codes[it].toInt() xor key).toChar() })
    }
}
