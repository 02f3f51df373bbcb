/*
 * Backs a sensitivity details screen by loading one Sensitivity by title and version, saving a
 * Favorite, and gating actions behind a count check and interstitial ads. Loading and saving each
 * launch in viewModelScope and first publish Loading. They then replace it with the Success or
 * Error that fetchData returns, and a successful load also fills detailsList with the bare data.
 * Ad calls go to their use cases, and showing an ad loads another with the same unit id once its
 * callback runs.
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
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityDpiByIdUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsDpiViewModel @Inject constructor(
    private val getSensitivityDpiByIdUseCase: GetSensitivityDpiByIdUseCase,
    private val verifyCountUseCase: VerifyCountButtonUseCase,

    private val saveFavoriteUseCase: SaveFavoriteUseCase,

    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase

) : ViewModel() {

    /**
     * Holds only the last successfully loaded Sensitivity, so an Error leaves any earlier value in
     * place.
     */
    private val _detailsList = MutableLiveData<Sensitivity>()
    val detailsList: LiveData<Sensitivity> = _detailsList

    private val _uisStateSensitivityList = MutableLiveData<UiState<Sensitivity>>()
    val uisStateSensitivityList: LiveData<UiState<Sensitivity>> = _uisStateSensitivityList

    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSaveFavorite

    /**
     * The !! inside the fetchData block throws NullPointerException when the use case returns
     * null, so a missing entry never reaches Success.
     */
    fun getSensitivityById(title: String, version: Int) {
        viewModelScope.launch {
            _uisStateSensitivityList.value = UiState.Loading

            // fetchData's result is matched only for Success and Error; any other state leaves the
            // Loading value set above in place. A version that Room does not hold ends as Error.
            when (val result = fetchData { getSensitivityDpiByIdUseCase(title, version)!! }) {
                is UiState.Success -> {
                    // LiveData setValue notifies active observers synchronously, so detailsList
                    // observers see the data before uisStateSensitivityList observers see Success.
                    _detailsList.value = result.data
                    _uisStateSensitivityList.value = result
                }

                is UiState.Error -> _uisStateSensitivityList.value = result
                else -> {}
            }

        }
    }


    fun loadInterstitialAd(admobInterstitial: String) {
        // The completion callback is empty, so the result of loading is not reported to the
        // screen.
        loadInterstitialAdUseCase.invoke(admobInterstitial) {}
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so rapid repeated saves can overlap and their
            // states can interleave.
            _uiStateSaveFavorite.value = UiState.Loading
            when (val result = fetchData { saveFavoriteUseCase.invoke(model) }) {
                is UiState.Success -> {
                    _uiStateSaveFavorite.value = result
                }

                is UiState.Error -> _uiStateSaveFavorite.value = result
                else -> {}
            }
        }
    }

    fun showInterstitialAd(activity: Activity, admobInterstitial: String) {
        // Preload the next interstitial once the current one has been handled
        showInterstitialAdUseCase.invoke(activity) {
            loadInterstitialAd(admobInterstitial)
        }
    }

    /**
     * There is no else branch, so when the use case returns false the caller gets no signal.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase.invoke()) {
            onSuccess()
        }
    }

}
