/*
 * Holds favorites screen state in three nullable StateFlows, one for listing, one for deleting a
 * single favorite and one for deleting all, with null meaning no pending result. Each operation
 * launches in viewModelScope, sets Loading, then stores what fetchData returns. The reset methods
 * put a flow back to null once its result has been handled. Ad loading, ad showing and the count
 * check pass straight through to their use cases.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteAllUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.GetFavoriteListUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelFavorite @Inject constructor(
    private val getFavoriteListUseCase: GetFavoriteListUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val deleteFavoriteAllUseCase: DeleteFavoriteAllUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    /**
     * Null at start and after resetUiStateList; otherwise Loading, then a Success per emission or
     * a final Error.
     */
    private val _uiStateList = MutableStateFlow<UiState<List<Favorite>>?>(null)
    val uiStateList: StateFlow<UiState<List<Favorite>>?> = _uiStateList
    private val _uiStateDelete = MutableStateFlow<UiState<Int>?>(null)
    val uiStateDelete: StateFlow<UiState<Int>?> = _uiStateDelete
    private val _uiStateDeleteAll = MutableStateFlow<UiState<Unit?>?>(null)
    val uiStateDeleteAll: StateFlow<UiState<Unit?>?> = _uiStateDeleteAll

    fun getFavoriteList() {
        viewModelScope.launch {
            _uiStateList.value = UiState.Loading
            // The list state is updated from the collector; the fetch result is used only when
            // it is an error, which ends the Loading state.
            val result = fetchData {
                // collect suspends while the use case flow keeps emitting, so fetchData returns
                // only when that flow completes or fails, and each emission overwrites the
                // previous list.
                getFavoriteListUseCase().collect { favorites ->
                    _uiStateList.value = UiState.Success(favorites)
                }
            }
            if (result is UiState.Error) _uiStateList.value = result
        }
    }

    fun deleteFavorite(model: Favorite) {
        viewModelScope.launch {
            _uiStateDelete.value = UiState.Loading
            // Loading lasts only until deleteFavoriteUseCase returns; the state then holds
            // whatever UiState fetchData builds from that call.
            _uiStateDelete.value = fetchData { deleteFavoriteUseCase(model) }
        }
    }

    fun deleteAllFavorite() {
        viewModelScope.launch {
            _uiStateDeleteAll.value = UiState.Loading
            _uiStateDeleteAll.value = fetchData { deleteFavoriteAllUseCase() }
        }
    }

    fun loadInterstitialAd(admobInterstitial: String) {
        // The completion callback is empty, so the load outcome never reaches this model's state.
        loadInterstitialAdUseCase(admobInterstitial) { }
    }

    fun showInterstitialAd(activity: Activity) {
        showInterstitialAdUseCase(activity) { }
    }

    /**
     * onSuccess runs synchronously and only when verifyCountUseCase returns true; on false nothing
     * happens.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase()) onSuccess.invoke()
    }

    fun resetUiStateList() {
        _uiStateList.value = null
    }

    fun resetUiStateDelete() {
        _uiStateDelete.value = null
    }

    fun resetUiStateAllDelete() {
        _uiStateDeleteAll.value = null
    }
}
