package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import kotlinx.coroutines.flow.Flow

/** The normal preset catalogue: fetched from the server, stored locally, then emitted. */
interface RepositorySensitivity {
    fun getSensitivity(): Flow<List<Sensitivity>>
}
