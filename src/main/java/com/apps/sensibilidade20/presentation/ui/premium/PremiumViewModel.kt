/*
 * Holds the premium screen's state. When it is created it starts collecting the premium list and
 * publishes each list as a success state in a StateFlow that starts as null. The screen can set
 * that flow back to null. Count checks and interstitial ad loading and showing are passed to use
 * cases, with the screen's callbacks. A separate Boolean LiveData holds a flag that the screen
 * sets itself.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.premium.GetPremiumUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PremiumViewModel @Inject constructor(
  private val getPremiumUseCase: GetPremiumUseCase,
  private val verifyCountUseCase: VerifyCountUseCase,
  private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
  private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
) : ViewModel() {
  /**
   * A null value means there is no state to show, either before the first list arrives or after a
   * reset.
   */
  private val _uiStateList =
      MutableStateFlow<UiState<List<Premium>>?>(null)
  val uiStateList: StateFlow<UiState<List<Premium>>?> = _uiStateList

  init {
    // Collection runs in viewModelScope, so it lasts until the ViewModel is cleared.
    observerPremiumList()
  }

  private fun observerPremiumList() {
    viewModelScope.launch {
      getPremiumUseCase().collect {
        // Each new list replaces the old state. StateFlow skips a value that equals the current
        // one.
        _uiStateList.value = it.buildAsStateList()
      }
    }
  }

  fun resetUiStateList() {
    _uiStateList.value = null
  }

  fun verifyCount(onSuccess: () -> Unit) {
    // onSuccess runs only when the use case returns true. Otherwise nothing happens.
    if (verifyCountUseCase()) {
      onSuccess()
    }
  }

  fun loadInterstitialAd(admobInterstitial: String) {
    // The completion callback is empty, so the result of the load is ignored here.
    loadInterstitialAdUseCase(admobInterstitial) {}
  }

  fun showInterstitialAd(
    activity: Activity,
    onSuccess: () -> Unit,
  ) {
    showInterstitialAdUseCase(activity) {
      onSuccess()
    }
  }

  /**
   * Starts as false until dataList is called.
   */
  private val _statusDataList = MutableLiveData<Boolean>(false)
  val statusDataList: LiveData<Boolean> = _statusDataList

  fun dataList(status: Boolean) {
    // LiveData.setValue must run on the main thread.
    _statusDataList.value = status
  }
}

/** The state the premium screen shows for a list read from the database. */
private fun List<Premium>.buildAsStateList(): UiState<List<Premium>> = UiState.Success(this)
