package com.apps.sensibilidade20.data.local.entity.sensitivitydpi

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name comes from TableNames, so renaming it there changes the table Room reads and
 * writes.
 */
@Entity(
    tableName = TableNames.sensitivitiesDpi
)
/**
 * Id is a plain primary key without autoGenerate, so callers must supply distinct ids or inserts
 * collide.
 */
data class SensitivityEntityDpi(
    @PrimaryKey
    var id: Int = 0,
    var title: String = "",
    var general: Int = 0,
    @ColumnInfo(name = "red_dot")
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    val awm: Int = 0,
    @ColumnInfo(name = "look_free")
    val lookFree: Int = 0,
    val dpi: Int = 0,
    @ColumnInfo(name = "btn_shot")
    val btnShot: Int = 0,
    val model: String = "",
    val version: Int = 1
)
