/*
 * Holds the community preset list for the players screens. getPlayerList collects a flow from
 * GetPlayersUseCase into both the latest list and a nullable UiState, which the screen can clear
 * with resetUiStateList once it has handled it. The other methods forward to use cases for the
 * count check and the interstitial ad, and keep a plain boolean flag that the screen sets and
 * reads.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.players.GetPlayersUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelPlayers @Inject constructor(
    private val getPlayersUseCase: GetPlayersUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
) : ViewModel() {

    private val _playerList = MutableStateFlow<List<Players>>(emptyList())
    /**
     * Keeps the last list delivered even after a later error, because the catch changes only the
     * state.
     */
    val playerList: StateFlow<List<Players>> = _playerList

    /** Null until the first load, or after resetUiStateList marked the last state as handled. */
    private val _uiStateList = MutableStateFlow<UiState<List<Players>>?>(null)
    val uiStateList: StateFlow<UiState<List<Players>>?> = _uiStateList

    private val _statusDataList = MutableLiveData(false)
    val statusDataList: LiveData<Boolean> = _statusDataList

    private var playersJob: Job? = null

    /** (Re)starts watching the community presets; each change in the database gives a new list. */
    fun getPlayerList() {
        // Cancelling the earlier job keeps a single collection running, so repeated calls don't
        // add duplicate updates.
        playersJob?.cancel()
        _uiStateList.value = UiState.Loading
        playersJob = viewModelScope.launch {
            // After an error the flow ends, so no further lists arrive until getPlayerList is
            // called again.
            getPlayersUseCase()
                .catch { _uiStateList.value = UiState.Error(it.message.orEmpty()) }
                .collect {
                    _playerList.value = it
                    _uiStateList.value = UiState.Success(it)
                }
        }
    }

    fun resetUiStateList() {
        _uiStateList.value = null
    }

    fun dataList(status: Boolean) {
        _statusDataList.value = status
    }

    fun verifyCount(onSuccess: () -> Unit) {
        // onSuccess runs only when the use case returns true; otherwise nothing happens and the
        // caller gets no callback.
        if (verifyCountUseCase()) {
            onSuccess()
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The empty callback means the load result is not reported to the screen.
        loadInterstitialAdUseCase(admobInterstitial) {}
    }

    fun showInterstitialAd(activity: Activity, onSuccess: () -> Unit) {
        showInterstitialAdUseCase(activity) { onSuccess() }
    }
}
