/*
 * Sensitivity lookup contract: list the entries for a model string, or find one by title and
 * version, null when absent.
 */
package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity

interface RepoSensibilidade {
    suspend fun getSensibilidade(model: String): List<Sensitivity>

    suspend fun getSensitivityById(title: String, version: Int): Sensitivity?
}
