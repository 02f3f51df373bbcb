/*
 * Reads DPI sensitivity presets from the local SensitivityDpiDao and converts each stored entity
 * to the domain Sensitivity model with SensitivityDpiMapper.
 */
package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.mapper.SensitivityDpiMapper
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi
import javax.inject.Inject

class RepoSensibilidadeDpiImpl @Inject constructor(
    private val dao: SensitivityDpiDao
) : RepoSensibilidadeDpi {
    override suspend fun getSensibilidadeDpi(model: String): List<Sensitivity> {
        // Rows for the model map one to one in DAO order; no rows gives an empty list.
        return dao.getAllSensitivityDpi(model).map {
            SensitivityDpiMapper.toDomain(it)
        }
    }

    override suspend fun getSensitivityDpiById(
        title: String,
        version: Int
    ): Sensitivity? {
        // When no row matches the title and version, the result is null and the mapper is not
        // called.
        return dao.getSensitivityDpiById(title, version)?.let { SensitivityDpiMapper.toDomain(it) }
    }
}
