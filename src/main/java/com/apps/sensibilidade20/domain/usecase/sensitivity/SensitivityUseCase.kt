/*
 * Returns RepositorySensitivity's stream of sensitivity lists directly, without suspending, so the
 * caller decides where and when the Flow is collected.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SensitivityUseCase @Inject constructor(private val repo: RepositorySensitivity) {
    operator fun invoke(): Flow<List<Sensitivity>> = repo.getSensitivity()
}
