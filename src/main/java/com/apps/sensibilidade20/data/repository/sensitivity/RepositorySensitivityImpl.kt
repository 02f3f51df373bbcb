package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.mapper.SensitivityMapper
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Fetches the catalogue from the server, replaces the local copy with it and emits what is stored,
 * then completes. When the server can't be reached, the stored copy is emitted if there is one.
 */
class RepositorySensitivityImpl(
    private val dao: SensitivityDao,
    private val api: Api
) : RepositorySensitivity {

    override fun getSensitivity(): Flow<List<Sensitivity>> = flow {
        try {
            val response = api.getSensitivity()
            if (!response.isSuccessful) throw HttpException(response)
            val entities = response.body().orEmpty().map { SensitivityMapper.fromDomainToEntity(SensitivityMapper.toDomainApi(it)) }
            dao.deleteAll()
            dao.insertAll(entities)
        } catch (e: IOException) {
            if (dao.getSensitivityCount() == 0) throw e
        }
        emit(SensitivityMapper.fromEntityListToDomainList(dao.getSensitivity().first()))
    }
}
