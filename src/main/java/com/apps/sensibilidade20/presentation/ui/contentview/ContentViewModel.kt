/*
 * Backs a content screen by fetching two sensitivity lists, standard and DPI, and relaying other
 * actions to use cases. Each list is fetched through makeCallApi, and a success or error result is
 * published into that list's own StateFlow. Each flow starts at null, meaning no result yet, and
 * its reset method sets it back to null. Ad loading, ad showing, phone models and the count check
 * pass straight through to their use cases.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.MainModels
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.phone.GetPhoneModelsUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityDpiUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.makeCallApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContentViewModel @Inject constructor(
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase,
    private val getPhoneModelsUseCase: GetPhoneModelsUseCase,
    private val sensitivityUseCase: SensitivityUseCase,
    private val sensitivityDpiUseCase: SensitivityDpiUseCase,
) : ViewModel() {

    /**
     * Only Success and Error values are ever stored here; any other UiState kind returned by
     * makeCallApi is dropped.
     */
    private val _uiStateList = MutableStateFlow<UiState<List<Sensitivity>?>?>(null)
    val uiStateList: StateFlow<UiState<List<Sensitivity>?>?> = _uiStateList
    private val _uiStateDpiList = MutableStateFlow<UiState<List<Sensitivity>?>?>(null)
    val uiStateDpiList: StateFlow<UiState<List<Sensitivity>?>?> = _uiStateDpiList

    /**
     * Both fetches start once, at construction, as separate coroutines in viewModelScope. They run
     * concurrently and are cancelled when the ViewModel is cleared.
     */
    init {
        getSensitivityList()
        getSensitivityDpiList()
    }

    private fun getSensitivityDpiList() {
        viewModelScope.launch {

            // A Success or Error result replaces the flow's value as-is; any other result leaves
            // the current value untouched.
            when (val result = makeCallApi(sensitivityDpiUseCase.invoke())) {

                is UiState.Success -> {
                    _uiStateDpiList.value = result
                }

                is UiState.Error -> {
                    _uiStateDpiList.value = result
                }

                else -> Unit
            }
        }
    }

    private fun getSensitivityList() {
        viewModelScope.launch {
            when (val result = makeCallApi(sensitivityUseCase.invoke())) {

                is UiState.Success -> {
                    _uiStateList.value = result
                }

                is UiState.Error -> {
                    _uiStateList.value = result
                }

                else -> Unit
            }
        }
    }


    /**
     * The callback ignores the success flag, so a failed load is not reported to callers.
     */
    fun loadInterstitialAd(admobInterstitial: String) {
        loadInterstitialAdUseCase.invoke(admobInterstitial) { isSuccess ->
        }
    }

    fun phoneModels(): List<MainModels> {
        return getPhoneModelsUseCase.invoke()
    }

    fun showInterstitialAd(activity: Activity) {
        showInterstitialAdUseCase.invoke(activity) {

        }
    }

    /**
     * Resetting does not refetch; the flow stays null for the rest of this ViewModel's life.
     */
    fun uiStateDpiListReset() {
        _uiStateDpiList.value = null
    }

    fun uiStateListReset() {
        _uiStateList.value = null
    }

    /**
     * onSuccess runs synchronously, and only when the use case returns true; otherwise nothing
     * happens.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase.invoke()) {
            onSuccess.invoke()
        }
    }
}
