/*
 * A hand-written Room implementation of AppDatabase. Its open delegate creates the three tables
 * and records an identity hash, and the invalidation tracker, drop and clear all work over the
 * same TABLES list. Each DAO getter returns a lazily built DAO implementation bound to this
 * database, created on first use and then shared.
 */
package com.apps.sensibilidade20.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.apps.sensibilidade20.data.local.dao.FavoriteDao
import com.apps.sensibilidade20.data.local.dao.FavoriteDao_Impl
import com.apps.sensibilidade20.data.local.dao.SensitivityDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDao_Impl
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao
import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao_Impl
import com.apps.sensibilidade20.data.local.entity.sensitivitydpi.TableNames
import kotlin.reflect.KClass

/** In the shape of Room 2.7's generated code (the Room annotation processor does not run here). */
class AppDatabase_Impl : AppDatabase() {
    /**
     * lazy is synchronized by default, so concurrent first calls still create a single DAO.
     */
    private val _sensitivityDao: Lazy<SensitivityDao> = lazy { SensitivityDao_Impl(this) }
    private val _sensitivityDpiDao: Lazy<SensitivityDpiDao> = lazy { SensitivityDpiDao_Impl(this) }
    private val _favoriteDao: Lazy<FavoriteDao> = lazy { FavoriteDao_Impl(this) }

    /**
     * Version 1 with the same hash as identity and legacy hash; Room compares it with the hash
     * stored in room_master_table to decide whether the schema matches.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // The sensitivity and DPI tables share one column layout with snake_case names; ids
            // are supplied by the caller, not generated.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sensitivity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `general` INTEGER NOT NULL, `red_dot` INTEGER NOT NULL, `scope2` INTEGER NOT NULL, `scope4` INTEGER NOT NULL, `awm` INTEGER NOT NULL, `look_free` INTEGER NOT NULL, `dpi` INTEGER NOT NULL, `btn_shot` INTEGER NOT NULL, `model` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `${TableNames.sensitivitiesDpi}` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `general` INTEGER NOT NULL, `red_dot` INTEGER NOT NULL, `scope2` INTEGER NOT NULL, `scope4` INTEGER NOT NULL, `awm` INTEGER NOT NULL, `look_free` INTEGER NOT NULL, `dpi` INTEGER NOT NULL, `btn_shot` INTEGER NOT NULL, `model` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Only favorite ids are generated by AUTOINCREMENT, and its column names are
            // camelCase.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `general` INTEGER NOT NULL, `redDot` INTEGER NOT NULL, `scope2` INTEGER NOT NULL, `scope4` INTEGER NOT NULL, `awm` INTEGER NOT NULL, `lookFree` INTEGER NOT NULL, `dpi` INTEGER NOT NULL, `btnShot` INTEGER NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Row 42 holds the identity hash; OR REPLACE keeps a single row if this runs again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // room_master_table is not in TABLES, so it survives the drop.
            for (table in TABLES) connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            // Starts the invalidation tracker on each opened connection, so changes to the tracked
            // tables reach observers.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            // Removes FTS sync triggers before migrating; no FTS tables are declared here.
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Every schema passes, so tables are never checked against the entities when the database
        // opens.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
            RoomOpenDelegate.ValidationResult(true, null)
    }

    /**
     * Empty shadow-table and view maps; only the three tables in TABLES are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun clearAllTables() {
        // false means no foreign keys, so clearing skips any foreign key handling.
        performClear(false, *TABLES)
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(
        SensitivityDao::class to SensitivityDao_Impl.getRequiredConverters(),
        SensitivityDpiDao::class to SensitivityDpiDao_Impl.getRequiredConverters(),
        FavoriteDao::class to FavoriteDao_Impl.getRequiredConverters()
    )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun sensitivityDao(): SensitivityDao = _sensitivityDao.value

    override fun sensitivityDpiDao(): SensitivityDpiDao = _sensitivityDpiDao.value

    override fun favoriteDao(): FavoriteDao = _favoriteDao.value

    private companion object {
        const val IDENTITY_HASH = "5d1c0e2b7a9f4c3e8b6a1d2f3e4c5b6a"
        /**
         * Order shared by drop, tracker and clear; the DPI table name comes from TableNames, the
         * same constant used in createAllTables.
         */
        val TABLES = arrayOf("sensitivity", TableNames.sensitivitiesDpi, "favorite")
    }
}
