/*
 * Loads one Sensitivity by title and version, saves a Favorite, and wraps interstitial ad loading
 * and showing plus a counter check. Each data call first sets Loading on its own LiveData inside
 * viewModelScope, then publishes the result from fetchData. The callback for showing an ad reloads
 * one with the same ad string.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountButtonUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityByIdUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val getSensitivityByIdUseCase: GetSensitivityByIdUseCase,
    private val verifyCountUseCase: VerifyCountButtonUseCase,
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
) : ViewModel() {

    /**
     * Holds only the last sensitivity that loaded; an Error does not clear it, so observers may
     * still see an earlier record.
     */
    private val _detailsList = MutableLiveData<Sensitivity>()
    val detailsList: LiveData<Sensitivity> = _detailsList

    private val _uisStateSensitivityList = MutableLiveData<UiState<Sensitivity>>()
    val uisStateSensitivityList: LiveData<UiState<Sensitivity>> = _uisStateSensitivityList

    /**
     * On Success this carries the Int returned by the save use case; it is exposed as uiStateSave.
     */
    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSaveFavorite

    /**
     * Each call launches a new coroutine and earlier ones are not cancelled, so overlapping calls
     * can publish in any order.
     */
    fun getSensitivityById(title: String, version: Int) {
        viewModelScope.launch {
            _uisStateSensitivityList.value = UiState.Loading

            // Only Success and Error from fetchData are published; any other state leaves the
            // observer on Loading. A version that Room does not hold ends as Error.
            when (val result = fetchData { getSensitivityByIdUseCase(title, version)!! }) {
                is UiState.Success -> {
                    // This is set before the state so that observers of the state find detailsList
                    // already updated.
                    _detailsList.value = result.data
                    _uisStateSensitivityList.value = result
                }
                is UiState.Error -> _uisStateSensitivityList.value = result
                else -> Unit
            }
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The empty callback ignores the load outcome.
        loadInterstitialAdUseCase.invoke(admobInterstitial) {}
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            _uiStateSaveFavorite.value = UiState.Loading

            // This works like getSensitivityById, but it has no second LiveData for the payload.
            when (val result = fetchData { saveFavoriteUseCase.invoke(model) }) {
                is UiState.Success -> _uiStateSaveFavorite.value = result
                is UiState.Error -> _uiStateSaveFavorite.value = result
                else -> Unit
            }
        }
    }

    fun showInterstitialAd(
        activity: Activity,
        admobInterstitial: String
    ) {
        // Preload the next interstitial once the current one is done
        showInterstitialAdUseCase(activity) {
            loadInterstitialAd(admobInterstitial)
        }
    }

    /**
     * onSuccess runs synchronously only when the use case returns true; otherwise nothing happens.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase.invoke()) {
            onSuccess.invoke()
        }
    }
}
