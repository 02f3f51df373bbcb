/*
 * Declares the queries on the sensitivity table: a bulk insert, clearing, lookups by model or by
 * title and version, a row count, and a Flow of every row.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import kotlinx.coroutines.flow.Flow

/** The normal preset catalogue; implemented by SensitivityDao_Impl. */
@Dao
interface SensitivityDao {
    /**
     * A row whose key clashes with a stored one overwrites it instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sensitivityList: List<SensitivityEntity>)

    @Query("DELETE FROM sensitivity")
    suspend fun deleteAll()

    @Query("SELECT * FROM sensitivity WHERE model = :model")
    fun getAllSensitivity(model: String): List<SensitivityEntity>

    @Query("SELECT * FROM sensitivity")
    fun getSensitivity(): Flow<List<SensitivityEntity>>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM sensitivity WHERE title = :title AND version = :version")
    fun getSensitivityById(title: String, version: Int): SensitivityEntity?

    @Query("SELECT COUNT(*) FROM sensitivity")
    suspend fun getSensitivityCount(): Int
}
