/*
 * Looks up a single sensitivity by title and version through RepoSensibilidade, passing the
 * repository's nullable result through unchanged as a suspending call.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

class GetSensitivityByIdUseCase @Inject constructor(private val repository: RepoSensibilidade) {
    suspend operator fun invoke(title: String, version: Int): Sensitivity? {
        return repository.getSensitivityById(title, version)
    }
}
