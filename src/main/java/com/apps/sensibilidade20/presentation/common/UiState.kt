/*
 * Models a screen's state as loading, success carrying data, or error carrying a message.
 */
package com.apps.sensibilidade20.presentation.common

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
