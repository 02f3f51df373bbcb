/*
 * Reads sensitivity presets from the local SensitivityDao and turns each stored entity into the
 * domain Sensitivity model with SensitivityMapper.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.mapper.SensitivityMapper
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade
import javax.inject.Inject

class RepoSensibilidadeImpl @Inject constructor(
    private val dao: SensitivityDao
) : RepoSensibilidade {

    override suspend fun getSensibilidade(model: String): List<Sensitivity> {
        // Each row for the model maps to one Sensitivity in DAO order; no rows gives an empty
        // list.
        return dao.getAllSensitivity(model).map {
            SensitivityMapper.toDomain(it)
        }
    }

    override suspend fun getSensitivityById(
        title: String,
        version: Int
    ): Sensitivity? {
        // The mapper runs only when a row matches both title and version; otherwise the result is
        // null.
        return dao.getSensitivityById(title, version)?.let { SensitivityMapper.toDomain(it) }
    }

}
