/*
 * Implements SensitivityDao by running SQLite statements through RoomDatabase helpers. insertAll
 * and deleteAll run read-write inside a transaction. insertAll passes the list to one INSERT OR
 * REPLACE adapter, and deleteAll steps a single DELETE. Each read prepares a statement, binds its
 * parameters and maps the rows through readAll. It then closes the statement in a finally block,
 * so a failed mapping still releases it. getAllSensitivity and getSensitivityById block the
 * calling thread, and getSensitivityCount suspends. getSensitivity returns a Flow that runs its
 * query again after writes to the sensitivity table.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/** In the shape of Room 2.7's generated code (the Room annotation processor does not run here). */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class SensitivityDao_Impl(
  private val __db: RoomDatabase
) : SensitivityDao {
  /**
   * Binds one entity to the twelve placeholders of the INSERT; insertAll applies it to each
   * element of the list.
   */
  private val __insertAdapterOfSensitivityEntity: EntityInsertAdapter<SensitivityEntity> =
      object : EntityInsertAdapter<SensitivityEntity>() {
    // OR REPLACE deletes a row that clashes on its primary key or a unique value and writes the
    // new one, so re-inserting rows with the same ids does not fail.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sensitivity` (`id`,`title`,`general`,`red_dot`,`scope2`,`scope4`,`awm`,`look_free`,`dpi`,`btn_shot`,`model`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Positions are 1-based and follow the column list in createQuery: 1 is id, 4 is red_dot and
    // 12 is version. Int fields are widened to Long, and title and model are bound as text. If one
    // list is reordered without the other, values land in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: SensitivityEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.title)
      statement.bindLong(3, entity.general.toLong())
      statement.bindLong(4, entity.redDot.toLong())
      statement.bindLong(5, entity.scope2.toLong())
      statement.bindLong(6, entity.scope4.toLong())
      statement.bindLong(7, entity.awm.toLong())
      statement.bindLong(8, entity.lookFree.toLong())
      statement.bindLong(9, entity.dpi.toLong())
      statement.bindLong(10, entity.btnShot.toLong())
      statement.bindText(11, entity.model)
      statement.bindLong(12, entity.version.toLong())
    }
  }

  /**
   * The flags mean read-write and one transaction, so a failure partway through the list rolls
   * back every row of the call.
   */
  public override suspend fun insertAll(sensitivityList: List<SensitivityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSensitivityEntity.insert(_connection, sensitivityList)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM sensitivity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE returns no rows, so one step runs it to completion.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSensitivity(model: String): List<SensitivityEntity> {
    val _sql: String = "SELECT * FROM sensitivity WHERE model = ?"
    // The flags mean read-only with no transaction; the caller's thread waits until all rows are
    // read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The model is bound as a parameter, so its characters never change the SQL text.
        _stmt.bindText(1, model)
        readAll(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSensitivity(): Flow<List<SensitivityEntity>> {
    val _sql: String = "SELECT * FROM sensitivity"
    // Emits the table when collected and again after each write that touches sensitivity; the
    // block runs once for each emission.
    return createFlow(__db, false, arrayOf("sensitivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAll(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSensitivityById(title: String, version: Int): SensitivityEntity? {
    val _sql: String = "SELECT * FROM sensitivity WHERE title = ? AND version = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, title)
        _stmt.bindLong(2, version.toLong())
        // When several rows match, the first one SQLite returns is kept; with no match the result
        // is null.
        readAll(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSensitivityCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM sensitivity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) always yields exactly one row, so the 0 branch is a fallback; the Long count is
        // narrowed to Int.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Resolves each column index by name before the first step, so the column order of SELECT *
   * doesn't matter, and a missing column throws. With no rows it returns an empty list.
   */
  private fun readAll(_stmt: SQLiteStatement): MutableList<SensitivityEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfGeneral: Int = getColumnIndexOrThrow(_stmt, "general")
    val _columnIndexOfRedDot: Int = getColumnIndexOrThrow(_stmt, "red_dot")
    val _columnIndexOfScope2: Int = getColumnIndexOrThrow(_stmt, "scope2")
    val _columnIndexOfScope4: Int = getColumnIndexOrThrow(_stmt, "scope4")
    val _columnIndexOfAwm: Int = getColumnIndexOrThrow(_stmt, "awm")
    val _columnIndexOfLookFree: Int = getColumnIndexOrThrow(_stmt, "look_free")
    val _columnIndexOfDpi: Int = getColumnIndexOrThrow(_stmt, "dpi")
    val _columnIndexOfBtnShot: Int = getColumnIndexOrThrow(_stmt, "btn_shot")
    val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
    val _result: MutableList<SensitivityEntity> = mutableListOf()
    while (_stmt.step()) {
      // Arguments are positional, in the order id, title, general, redDot, scope2, scope4, awm,
      // lookFree, dpi, btnShot, model, version; each integer column is read as Long and narrowed
      // with toInt.
      _result.add(SensitivityEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfTitle),
          _stmt.getLong(_columnIndexOfGeneral).toInt(), _stmt.getLong(_columnIndexOfRedDot).toInt(),
          _stmt.getLong(_columnIndexOfScope2).toInt(), _stmt.getLong(_columnIndexOfScope4).toInt(),
          _stmt.getLong(_columnIndexOfAwm).toInt(), _stmt.getLong(_columnIndexOfLookFree).toInt(),
          _stmt.getLong(_columnIndexOfDpi).toInt(), _stmt.getLong(_columnIndexOfBtnShot).toInt(),
          _stmt.getText(_columnIndexOfModel), _stmt.getLong(_columnIndexOfVersion).toInt()))
    }
    return _result
  }

  public companion object {
    /**
     * Empty because every column maps straight to Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
