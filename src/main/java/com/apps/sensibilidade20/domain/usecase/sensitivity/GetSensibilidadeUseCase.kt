/*
 * Wraps RepoSensibilidade so callers can invoke it like a function, suspending until the
 * repository returns the sensitivity list for a model.
 */
package com.apps.sensibilidade20.domain.usecase.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

class GetSensibilidadeUseCase @Inject constructor(private val repo: RepoSensibilidade){
    suspend operator fun invoke(model: String): List<Sensitivity> =  repo.getSensibilidade(model)
}
