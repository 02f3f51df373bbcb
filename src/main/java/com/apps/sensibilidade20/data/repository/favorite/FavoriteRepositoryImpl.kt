/*
 * Stores and reads favorites through FavoriteDao, with FavoriteMapper converting a Favorite to its
 * database form on writes and entities back to Favorite on reads. Writes suspend and return the
 * DAO's result, while reads stay a flow.
 */
package com.apps.sensibilidade20.data.repository.favorite

import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.mapper.FavoriteMapper
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteRepositoryImpl @Inject constructor(
    private val dao: FavoriteDao
) : FavoriteRepository {

    override suspend fun saveFavorite(favorite: Favorite): Int {
        // The DAO's insert result is narrowed with toInt() to fit the Int return type.
        return dao.insert(FavoriteMapper.toDatabase(favorite)).toInt()
    }

    override suspend fun deleteFavorite(favorite: Favorite): Int {
        return dao.delete(FavoriteMapper.toDatabase(favorite))
    }

    override suspend fun deleteFavoriteAll() {
        dao.deleteAll()
    }

    override fun getFavoriteList(): Flow<List<Favorite>> {
        val entityFlow = dao.getFavoriteList()
        // Each list the DAO emits is mapped entry by entry as it is collected, so an empty list
        // stays empty.
        return entityFlow.map { entities ->
            entities.map { entity -> FavoriteMapper.toDomain(entity) }
        }
    }

}
