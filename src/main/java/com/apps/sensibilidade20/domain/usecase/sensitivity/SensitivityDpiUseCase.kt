/*
 * Hands out the repository's stream of DPI sensitivity lists without suspending, leaving
 * collection and threading to whoever collects the returned Flow.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SensitivityDpiUseCase @Inject constructor(private val repo: RepositoryDpiSensitivity) {
    operator fun invoke(): Flow<List<Sensitivity>> = repo.getSensitivityDpi()
}
