/*
 * Backs the premium details screen by passing banner load, pause, resume and destroy calls on to
 * the ads layer, and by saving a favorite in the ViewModel's coroutine scope. The progress and
 * outcome of the save are published as UiState<Int> through uiStateSave. The banner methods only
 * delegate and keep no state here.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.common.fetchData
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsPremiumViewModel @Inject constructor(
    private val loadBannerUseCase: LoadBannerUseCase,
    private val adsManager: AdsManager,
    private val saveFavoriteUseCase: SaveFavoriteUseCase
) : ViewModel() {

    /**
     * Only saveFavorite writes this, and observers read it through the read-only uiStateSave.
     */
    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSaveFavorite

    fun destroyBanner() {
        adsManager.destroyBanner()
    }

    fun loadBanner(container: ViewGroup) {
        loadBannerUseCase(container)
    }

    fun pauseBanner() {
        adsManager.pauseBanner()
    }

    fun resumeBanner() {
        adsManager.resumeBanner()
    }

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            // Loading is set before the use case runs, so observers see it first and then see the
            // result fetchData returns; both assignments run on viewModelScope's main dispatcher.
            _uiStateSaveFavorite.value = UiState.Loading
            _uiStateSaveFavorite.value = fetchData { saveFavoriteUseCase(model) }
        }
    }
}
