/*
 * Runs one upload of a Players preset through UploadPlayersUseCase and reports its progress as
 * UiState values on LiveData that the publishing screen observes.
 */
package com.apps.sensibilidade20.presentation.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.usecase.players.UploadPlayersUseCase
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.common.fetchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PublishPlayersViewModel @Inject constructor(
    private val uploadPlayersUseCase: UploadPlayersUseCase
) : ViewModel() {

    private val _uiStateUpload = MutableLiveData<UiState<Unit>>()
    val uiStateUpload: LiveData<UiState<Unit>> = _uiStateUpload

    fun uploadPlayers(players: Players) {
        viewModelScope.launch {
            // Loading is posted first so the screen disables its button before the use case runs;
            // whatever UiState fetchData returns then replaces it.
            _uiStateUpload.value = UiState.Loading
            _uiStateUpload.value = fetchData { uploadPlayersUseCase(players) }
        }
    }
}
