/*
 * Favorites contract: save and delete suspend and each return an Int, one call clears all, and the
 * list streams as a Flow.
 */
package com.apps.sensibilidade20.domain.repository.generate

import com.apps.sensibilidade20.domain.model.Favorite
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    suspend fun saveFavorite(favorite: Favorite): Int

    suspend fun deleteFavorite(favorite: Favorite): Int

    suspend fun deleteFavoriteAll()

    fun getFavoriteList(): Flow<List<Favorite>>
}
