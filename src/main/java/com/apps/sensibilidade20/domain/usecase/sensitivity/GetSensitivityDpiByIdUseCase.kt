/*
 * Fetches one DPI sensitivity entry by title and version from RepoSensibilidadeDpi as a suspending
 * call, returning its nullable result straight to the caller.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

class GetSensitivityDpiByIdUseCase @Inject constructor(private val repository: RepoSensibilidadeDpi) {
    suspend operator fun invoke(title: String, version: Int): Sensitivity? {
        return repository.getSensitivityDpiById(title, version)
    }
}
