/*
 * Lets the player details screen show a banner ad and save a favorite. Banner loading goes to a
 * use case, and pause, resume and destroy go to the ads manager. Saving runs in viewModelScope and
 * publishes Loading first, then whatever state fetchData builds from the save use case, through a
 * LiveData the view observes.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.core.ads.AdsManager
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsPlayerViewModel @Inject constructor(
    private val loadBannerUseCase: LoadBannerUseCase,
    private val adsManager: AdsManager,
    private val saveFavoriteUseCase: SaveFavoriteUseCase
) : ViewModel(){
    /**
     * Only this class writes the state; the view reads it through the read-only uiStateSave.
     */
    private val _uiStateSaveFavorite = MutableLiveData<UiState<Int>>()
    val uiStateSave: LiveData<UiState<Int>> = _uiStateSaveFavorite

    fun destroyBanner() = adsManager.destroyBanner()

    fun loadBanner(container: ViewGroup) = loadBannerUseCase.invoke(container)

    fun pauseBanner() = adsManager.pauseBanner()

    fun resumeBanner() = adsManager.resumeBanner()

    fun saveFavorite(model: Favorite) {
        viewModelScope.launch {
            // Loading is set before the suspend call so observers see it first. viewModelScope
            // runs on the main dispatcher, which is why value can be set directly.
            _uiStateSaveFavorite.value = UiState.Loading
            _uiStateSaveFavorite.value = fetchData { saveFavoriteUseCase.invoke(model) }
        }

    }
}
