/*
 * Backs the generator screen by loading and showing a rewarded ad, keeping a coin count in Prefs
 * and saving a Favorite. Results reach the view through private MutableLiveData exposed as
 * read-only LiveData. A save publishes Loading, then the Success or Error from fetchData, which
 * stays until resetUiStateSaveFavorite sets it to null.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GenerateViewModel @Inject constructor(
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val loadRewardedAdUseCase: LoadRewardedAdUseCase,
    private val showRewardedAdUseCase: ShowRewardedAdUseCase,
    private val preferencesHelper: Prefs
) : ViewModel() {

    private val _rewardedAdLoaded = MutableLiveData<Boolean>()
    val rewardedAdLoaded: LiveData<Boolean> = _rewardedAdLoaded

    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int?>?>()
    val uiStateSave: LiveData<UiState<Int?>?> = _uiStateSaveFavorite

    fun loadRewardedAd(rewardedId: String) {
        // postValue may be called from any thread and hands isLoaded to observers on the main
        // thread.
        loadRewardedAdUseCase.invoke(rewardedId) { isLoaded ->
            _rewardedAdLoaded.postValue(isLoaded)
        }
    }

    fun showRewardedAd(activity: Activity, onRewardEarned:() -> Unit) {
        showRewardedAdUseCase(activity, onRewardEarned)
    }

    fun getCoins(): Int = preferencesHelper.coin
    /**
     * This adds 2 to the stored count, so with 5 coins stored it saves 7.
     */
    fun updateCoins() {
        preferencesHelper.saveCoin(preferencesHelper.coin + 2)
    }

    fun resetUiStateSaveFavorite() {
        // Setting value must happen on the main thread, and observers then see null in place of
        // the last result.
        _uiStateSaveFavorite.value = null
    }

    fun saveFavorite(model: Favorite){
        viewModelScope.launch {
            _uiStateSaveFavorite.value = UiState.Loading
            // Only Success and Error are copied, so any other state that fetchData returns leaves
            // Loading in place.
            fetchData{saveFavoriteUseCase.invoke(model)}.let{uiState ->
               when(uiState) {
                    is UiState.Success -> _uiStateSaveFavorite.value = uiState
                    is UiState.Error -> _uiStateSaveFavorite.value = uiState
                    else -> {}
                }
            }
        }
    }
}
