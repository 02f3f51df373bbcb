/*
 * Declares the DPI preset operations: bulk insert, clearing, lookups by model or by title and
 * version with a nullable result, a row count, and a Flow of all rows.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.Dao
import com.apps.sensibilidade20.data.local.entity.sensitivitydpi.SensitivityEntityDpi
import kotlinx.coroutines.flow.Flow

/** The DPI preset catalogue; implemented by SensitivityDpiDao_Impl. */
@Dao
interface SensitivityDpiDao {
    suspend fun insertDpiAll(sensitivityList: List<SensitivityEntityDpi>)

    suspend fun deleteDpiAll()

    fun getAllSensitivityDpi(model: String): List<SensitivityEntityDpi>

    fun getSensitivityDpi(): Flow<List<SensitivityEntityDpi>>

    fun getSensitivityDpiById(title: String, version: Int): SensitivityEntityDpi?

    suspend fun getSensitivityDpiCount(): Int
}
