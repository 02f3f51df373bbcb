package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import kotlinx.coroutines.flow.Flow

/** The DPI preset catalogue: fetched from the server, stored locally, then emitted. */
interface RepositoryDpiSensitivity {
    fun getSensitivityDpi(): Flow<List<Sensitivity>>
}
