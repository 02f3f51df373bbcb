/*
 * Declares storage for favourite presets: insert returning a Long, delete returning an Int,
 * clear-all, and a Flow of the stored list.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/** Saved presets; implemented by FavoriteDao_Impl. */
@Dao
interface FavoriteDao {
    suspend fun insert(favorite: FavoriteEntity): Long

    suspend fun delete(favorite: FavoriteEntity): Int

    suspend fun deleteAll()

    fun getFavoriteList(): Flow<List<FavoriteEntity>>
}
