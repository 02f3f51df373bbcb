/*
 * Declares the Room database over three entities at schema version 1 with schema export off;
 * AppDatabase_Impl provides the DAO getters.
 */
package com.apps.sensibilidade20.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import com.apps.sensibilidade20.data.local.entity.sensitivitydpi.SensitivityEntityDpi

@Database(
    entities = [SensitivityEntity::class, SensitivityEntityDpi::class, FavoriteEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter returns the one DAO instance that AppDatabase_Impl builds lazily and then
     * reuses.
     */
    abstract fun sensitivityDao(): SensitivityDao

    abstract fun sensitivityDpiDao(): SensitivityDpiDao

    abstract fun favoriteDao(): FavoriteDao
}
