/*
 * Loads sensitivity lists for a screen through use cases and exposes each as a data LiveData plus
 * a nullable UiState LiveData. setSelectedButton picks which of the two loaders runs. Each loader
 * sets Loading, waits for the result, then on success refills the shared backing list and
 * publishes the data before the state. searchProduct filters that backing list into
 * sensitivityList. Ad loading, ad showing and the count check are passed on to their use cases.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeDpiUseCase
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SensibilidadeViewModel @Inject constructor(
    private val getSensibilidadeUseCase: GetSensibilidadeUseCase,
    private val getSensibilidadeDpiUseCase: GetSensibilidadeDpiUseCase,
    private val verifyCountUseCase: VerifyCountUseCase,
    private val loadInterstitialAdUseCase: LoadInterstitialAdUseCase,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) : ViewModel() {

    // Both lists feed the same adapter, so neither starts with a value: an empty start value
    // dispatched after a loaded list would blank the screen.
    private val _sensitivityList = MutableLiveData<List<Sensitivity>>()
    var sensitivityList: LiveData<List<Sensitivity>> = _sensitivityList

    /**
     * Null means no state yet, and resetUiStateList sets it back to null; Loading, Success and
     * Error follow it during a load.
     */
    private val _uiStateList = MutableLiveData<UiState<List<Sensitivity>>?>(null)
    val uiStateList: LiveData<UiState<List<Sensitivity>>?> = _uiStateList

    private val _sensitivityDpiList = MutableLiveData<List<Sensitivity>>()
    var sensitivityDpiList: LiveData<List<Sensitivity>> = _sensitivityDpiList

    private val _uiStateListDpi = MutableLiveData<UiState<List<Sensitivity>>?>(null)
    val uiStateListDpi: LiveData<UiState<List<Sensitivity>>?> = _uiStateListDpi

    // Last loaded list, used as the source for searchProduct
    private val allSensitivity = mutableListOf<Sensitivity>()

    private fun getDataDpiList(title: String) {
        viewModelScope.launch {
            _uiStateListDpi.value = UiState.Loading
            // Only Success and Error are handled below, so any other result leaves the state at
            // Loading.
            val result = fetchData { getSensibilidadeDpiUseCase(title) }
            when (result) {
                is UiState.Success -> {
                    // The backing list is shared with getDataList, so it holds whichever list
                    // finished loading last, and searchProduct filters that one.
                    allSensitivity.clear()
                    allSensitivity.addAll(result.data)
                    // The list is set before the Success state, so an observer reacting to Success
                    // already finds the new list.
                    _sensitivityDpiList.value = result.data
                    _uiStateListDpi.value = result
                }

                is UiState.Error -> {
                    _uiStateListDpi.value = result
                }

                else -> {}
            }
        }
    }

    fun getDataList(title: String) {
        viewModelScope.launch {
            _uiStateList.value = UiState.Loading
            val result = fetchData { getSensibilidadeUseCase(title) }
            when (result) {
                is UiState.Success -> {
                    // Clearing before adding replaces the old contents rather than appending to
                    // them.
                    allSensitivity.clear()
                    allSensitivity.addAll(result.data)
                    _sensitivityList.value = result.data
                    _uiStateList.value = result
                }

                is UiState.Error -> {
                    _uiStateList.value = result
                }

                else -> {}
            }
        }
    }


    fun loadInterstitialAd(admobInterstitial: String) {
        // The completion callback is empty, so the outcome of the load is not reported here.
        loadInterstitialAdUseCase(admobInterstitial) {}
    }

    fun resetUiStateDpiList() {
        _uiStateListDpi.value = null
    }

    fun resetUiStateList() {
        _uiStateList.value = null
    }

    /**
     * Matching ignores case, so query "ab" keeps items titled "Abc" and "xAB" but not "acb".
     */
    fun searchProduct(query: String) {
        if (query.isEmpty()) {
            // An empty query publishes a copy of the backing list, which the loaders refill.
            _sensitivityList.value = allSensitivity.toList()
        } else {
            val filteredProducts = allSensitivity.filter {
                it.title.contains(query, ignoreCase = true)
            }
            _sensitivityList.value = filteredProducts
        }
    }

    /**
     * Only 2 loads the plain list; 1 and any other value, such as 0 or 3, load the DPI list.
     */
    fun setSelectedButton(button: Int, model: String) {
        when (button) {
            1 -> {
                getDataDpiList(model)
            }

            2 -> {
                getDataList(model)
            }

            else -> {
                getDataDpiList(model)
            }
        }
    }

    /**
     * onSuccess runs from inside the use case's callback, so when it runs, or whether it runs at
     * all, depends on that use case.
     */
    fun showInterstitialAd(activity: Activity, onSuccess: () -> Unit,) {
        showInterstitialAdUseCase(activity) {
            onSuccess()
        }
    }

    /**
     * onSuccess runs only when verifyCountUseCase returns true; otherwise nothing happens.
     */
    fun verifyCount(onSuccess: () -> Unit) {
        if (verifyCountUseCase()) {
            onSuccess()
        }
    }
}
