package com.apps.sensibilidade20.data.repository.sensitivity

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.mapper.SensitivityDpiMapper
import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Fetches the catalogue from the server, replaces the local copy with it and emits what is stored,
 * then completes. When the server can't be reached, the stored copy is emitted if there is one.
 */
class RepositoryDpiSensitivityImpl(
    private val dao: SensitivityDpiDao,
    private val api: Api
) : RepositoryDpiSensitivity {

    override fun getSensitivityDpi(): Flow<List<Sensitivity>> = flow {
        try {
            val response = api.getSensitivityDpi()
            if (!response.isSuccessful) throw HttpException(response)
            val entities = response.body().orEmpty().map { SensitivityDpiMapper.fromDomainToEntity(SensitivityDpiMapper.toDomainApi(it)) }
            dao.deleteDpiAll()
            dao.insertDpiAll(entities)
        } catch (e: IOException) {
            if (dao.getSensitivityDpiCount() == 0) throw e
        }
        emit(SensitivityDpiMapper.fromEntityListToDomainList(dao.getSensitivityDpi().first()))
    }
}
