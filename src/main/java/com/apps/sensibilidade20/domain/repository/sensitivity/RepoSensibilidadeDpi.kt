/*
 * DPI sensitivity lookup contract: list the entries for a model string, or find one by title and
 * version, null when absent.
 */
package com.apps.sensibilidade20.domain.repository.sensitivity

import com.apps.sensibilidade20.domain.model.Sensitivity

interface RepoSensibilidadeDpi {
    suspend fun getSensibilidadeDpi(model: String): List<Sensitivity>

    suspend fun getSensitivityDpiById(title: String, version: Int): Sensitivity?
}
