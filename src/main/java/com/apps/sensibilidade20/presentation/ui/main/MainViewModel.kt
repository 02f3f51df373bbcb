/*
 * Loads two values once, when the view model is created, and exposes them read-only: the user's
 * subscription state, fetched in a coroutine, and a sensitivity string taken synchronously from a
 * use case. isSubscribed stays null until that coroutine assigns it, while updateSensitivityData
 * already holds its value when init returns.
 */
package com.apps.sensibilidade20.presentation.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.usecase.remoteconfig.UpdateSensitivityUseCase
import com.apps.sensibilidade20.domain.usecase.subscritions.IsUserSubscribedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor
    (
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
    private val updateSensitivityDataUseCase: UpdateSensitivityUseCase
) : ViewModel() {

    private val _isSubscribed = MutableLiveData<Boolean?>()
    val isSubscribed: LiveData<Boolean?> = _isSubscribed

    private var _updateSensitivityData = MutableLiveData<String>()
    var updateSensitivityData: LiveData<String> = _updateSensitivityData

    init {
        verifySubscription()
        getRemoteConfig()
    }

    private fun getRemoteConfig() {
        _updateSensitivityData.value = updateSensitivityDataUseCase()
    }
    private fun verifySubscription() {
        viewModelScope.launch {
            // Assigned inside viewModelScope, whose coroutines run on the main dispatcher, so
            // setting value directly is allowed.
            _isSubscribed.value = isUserSubscribedUseCase()
        }

    }

}
