/*
 * Backs the raffles screen. On construction it publishes a URL from the remote-config use case and
 * the stored raffle ticket count as LiveData. loadRewardedAd posts the ad-load result to
 * rewardedAdLoaded. showRewardedAd shows the ad, and its callback saves and republishes the ticket
 * before running the caller's callback. uploadId sends an ID through its use case on
 * viewModelScope.
 */
package com.apps.sensibilidade20.presentation.ui.raffles

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.raffles.SentIdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.remoteconfig.YoutubeUrlUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelRaffles @Inject constructor(
    private val youtubeUrlUseCase: YoutubeUrlUseCase,
    private val idUseCase: SentIdUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs
) : ViewModel() {

    private val _youtubeUrl = MutableLiveData<String>()
    val youtubeUrl: LiveData<String> get() = _youtubeUrl

    private val _ticketValue = MutableLiveData<Int>()
    val ticketValue: LiveData<Int> get() = _ticketValue

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> get() = _rewardedAdLoaded

    /**
     * setValue is used here, so the ViewModel must be built on the main thread, as LiveData
     * requires.
     */
    init {
        getRemoteConfig()
        _ticketValue.value = preferencesHelper.getTicketRaffles()
    }

    private fun getRemoteConfig() {
        _youtubeUrl.value = youtubeUrlUseCase.invoke()
    }

    private fun updateTicket() {
        // The ticket is stored as the constant 1, not incremented from the current value.
        val currentTicket = 1
        preferencesHelper.saveTicketRaffles(currentTicket)
        // Re-reading Prefs publishes what was actually stored. postValue lets this run from
        // whatever thread the ad use case calls back on.
        _ticketValue.postValue(preferencesHelper.getTicketRaffles())
    }

    /**
     * This reads Prefs directly, so it can return the saved value before a posted LiveData update
     * is delivered.
     */
    fun getTicket(): Int {
        return preferencesHelper.getTicketRaffles()
    }

    fun loadRewardedAd(rewardedId: String) {
        loadRewardedAdUseCase.invoke(rewardedId) { isLoaded ->
            _rewardedAdLoaded.postValue(isLoaded)
        }
    }

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit) {
        showRewardedAdUseCase.invoke(activity) {
            // The ticket is saved first, so Prefs already holds 1 when the caller's callback runs.
            updateTicket()
            onRewardEarned()
        }
    }

    fun uploadId(id: ID) {
        // Fire-and-forget: the launch is cancelled when the ViewModel is cleared, and no result or
        // error reaches the UI.
        viewModelScope.launch {
            idUseCase.invoke(id)
        }
    }
}
