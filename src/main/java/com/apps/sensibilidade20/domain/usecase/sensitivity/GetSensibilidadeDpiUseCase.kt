/*
 * Exposes the DPI sensitivity lookup as a callable use case that suspends and returns the
 * repository's list for the given model string.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

class GetSensibilidadeDpiUseCase @Inject constructor(private val repository: RepoSensibilidadeDpi){
    suspend operator fun invoke(model: String): List<Sensitivity> =
        repository.getSensibilidadeDpi(model)
}
