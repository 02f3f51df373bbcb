/*
 * Runs a flow to completion on the IO dispatcher and turns its last emitted value, or the message
 * of any exception, into a UiState.
 */
package com.apps.sensibilidade20.presentation.common

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

suspend fun <T> makeCallApi(flow: Flow<T>): UiState<T> =
    withContext(Dispatchers.IO) {
        return@withContext try {
            var data: T? = null
            flow.collect {
                data = it
            }
            // If the flow emits nothing, data stays null, so the non-null assertion throws and the
            // Exception branch returns Error.
            UiState.Success(data!!)
        } catch (e: UnknownHostException) {
            UiState.Error(e.message.orEmpty())
        } catch (e: Exception) {
            UiState.Error(e.message.orEmpty())
        }
    }
