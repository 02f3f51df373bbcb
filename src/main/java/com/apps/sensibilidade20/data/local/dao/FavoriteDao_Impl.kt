/*
 * Implements FavoriteDao on top of a RoomDatabase. Insert and delete go through two entity
 * adapters that are built once in init and reused on every call. deleteAll runs one statement, and
 * getFavoriteList returns a Flow that re-runs a query and maps each row to a FavoriteEntity. All
 * SQL text and most column names are rebuilt at run time by XOR-ing slices of short arrays with a
 * per-call key. The private decoders differ only in which array they read.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * The constructor parameter and the private field share the name __db, and init copies one into
 * the other.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class FavoriteDao_Impl(
  __db: RoomDatabase,
) : FavoriteDao {
  /**
   * Every operation in this DAO runs against this database: performSuspending for the writes and
   * createFlow for the list query.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insert; its createQuery text and its bind order have to agree placeholder by
   * placeholder.
   */
  private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

  /**
   * Reused for every delete; its bind supplies only the entity id.
   */
  private val __deleteAdapterOfFavoriteEntity: EntityDeleteOrUpdateAdapter<FavoriteEntity>
  /**
   * __db is assigned before the adapters are built, but the adapters never read it; they receive a
   * connection from each call instead.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteEntity = object : EntityInsertAdapter<FavoriteEntity>() {
      // createQuery reads only the slice from 15 to 171 of this array, decoded with its own key.
      private val insertStrings: ShortArray = shortArrayOf(16030, 16025, 16012, 16025, 16008, 16000, 16008, 16003,
          16025, 9994, 9985, 10011, 9990, 10011, 10006, -16209, -16216, -16203, -16221, -16204, -16206, -16186,
          -16215, -16204, -16186, -16217, -16220, -16215, -16204, -16206, -16186, -16209, -16216, -16206, -16215,
          -16186, -16250, -16256, -16249, -16240, -16247, -16236, -16241, -16238, -16253, -16250, -16186, -16178,
          -16250, -16241, -16254, -16250, -16182, -16250, -16238, -16241, -16238, -16246, -16253, -16250, -16182,
          -16250, -16255, -16253, -16248, -16253, -16236, -16249, -16246, -16250, -16182, -16250, -16236, -16253,
          -16254, -16222, -16247, -16238, -16250, -16182, -16250, -16235, -16251, -16247, -16234, -16253, -16172,
          -16250, -16182, -16250, -16235, -16251, -16247, -16234, -16253, -16174, -16250, -16182, -16250, -16249,
          -16239, -16245, -16250, -16182, -16250, -16246, -16247, -16247, -16243, -16224, -16236, -16253, -16253,
          -16250, -16182, -16250, -16254, -16234, -16241, -16250, -16182, -16250, -16252, -16238, -16248, -16203,
          -16242, -16247, -16238, -16250, -16177, -16186, -16208, -16217, -16214, -16205, -16221, -16203, -16186,
          -16178, -16248, -16237, -16246, -16246, -16241, -16256, -16178, -16167, -16182, -16186, -16170, -16177,
          -16182, -16167, -16182, -16167, -16182, -16167, -16182, -16167, -16182, -16167, -16182, -16167, -16182,
          -16167, -16182, -16167, -16182, -16167, -16177)

      // XORs each entry in [start, end) with the key to rebuild a stored string
      private fun decodeInsert(start: Int, end: Int, key: Int): String {
        // The result length is end - start, so start equal to end gives an empty string and end
        // below start throws NegativeArraySizeException.
        val chars = CharArray(end - start)
        for (index in 0 until end - start) {
          // Each Short is sign-extended to Int, XOR-ed with the key, and cut back to 16 bits by
          // toChar; start + index past the array throws.
          chars[index] = (insertStrings[start + index].toInt() xor key).toChar()
        }
        return String(chars)
      }

      // Yields a 156-character statement (171 - 15).
      protected override fun createQuery(): String =
          decodeInsert(15, 171, -16154)

      // Binds ten parameters at 1-based indexes, and their order must match the placeholders in
      // createQuery. The Int fields are widened to Long and title goes in as text.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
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
      }
    }
    // Built the same way as the insert adapter, but over its own array and key.
    this.__deleteAdapterOfFavoriteEntity = object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
      // createQuery reads only entries 15 to 52 of this array.
      private val deleteStrings: ShortArray = shortArrayOf(15630, 15625, 15644, 15625, 15640, 15632, 15640, 15635,
          15625, 13608, 13603, 13625, 13604, 13625, 13620, -16344, -16343, -16352, -16343, -16328, -16343, -16308,
          -16342, -16322, -16349, -16351, -16308, -16372, -16374, -16371, -16358, -16381, -16354, -16379, -16360,
          -16375, -16372, -16308, -16325, -16348, -16343, -16322, -16343, -16308, -16372, -16379, -16376, -16372,
          -16308, -16303, -16308, -16301)

      // XORs each entry in [start, end) with the key to rebuild a stored string
      private fun decodeDelete(start: Int, end: Int, key: Int): String {
        // The bounds rules match decodeInsert: an empty result for equal indexes, and an exception
        // when end is below start or an index falls outside the array.
        val chars = CharArray(end - start)
        for (index in 0 until end - start) {
          chars[index] = (deleteStrings[start + index].toInt() xor key).toChar()
        }
        return String(chars)
      }

      // Yields a 37-character statement (52 - 15).
      protected override fun createQuery(): String =
          decodeDelete(15, 52, -16276)

      // Only one parameter is bound, so no field of the entity except id affects which rows the
      // statement touches.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction, suspending until it finishes. The
   * result is the row id reported by insertAndReturnId.
   */
  public override suspend fun insert(favorite: FavoriteEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfFavoriteEntity.insertAndReturnId(_connection, favorite)
    _result
  }

  /**
   * handle returns the number of rows the statement changed, so 0 means nothing matched the bound
   * id.
   */
  public override suspend fun delete(favorite: FavoriteEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfFavoriteEntity.handle(_connection, favorite)
    _result
  }

  /**
   * Also runs as a write inside a transaction, but it binds nothing and returns Unit.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = decode(96, 116, 2714)
    // A single step runs the statement, and use closes it even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The query text comes from entries 124 to 163 (39 characters).
   */
  public override fun getFavoriteList(): Flow<List<FavoriteEntity>> {
    val _sql: String = decode(124, 163, 24317)
    // createFlow watches the tables named in this array (entries 116 to 124). It runs the block
    // again and emits a new list whenever Room reports those tables changed. The block does not
    // run inside a transaction.
    return createFlow(__db, false, arrayOf(decode(116, 124, 30662))) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, decode(37, 39, -10286))
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGeneral: Int = getColumnIndexOrThrow(_stmt, decode(39, 46, -5829))
        val _columnIndexOfRedDot: Int = getColumnIndexOrThrow(_stmt, decode(46, 52, -4745))
        val _columnIndexOfScope2: Int = getColumnIndexOrThrow(_stmt, decode(52, 58, -6138))
        val _columnIndexOfScope4: Int = getColumnIndexOrThrow(_stmt, decode(58, 64, -5059))
        val _columnIndexOfAwm: Int = getColumnIndexOrThrow(_stmt, decode(64, 67, -1587))
        val _columnIndexOfLookFree: Int = getColumnIndexOrThrow(_stmt, decode(67, 75, -10548))
        val _columnIndexOfDpi: Int = getColumnIndexOrThrow(_stmt, decode(75, 78, -4953))
        val _columnIndexOfBtnShot: Int = getColumnIndexOrThrow(_stmt, decode(78, 85, -5127))
        // A fresh list is built on each run, and a query with no rows emits an empty list.
        val _result: MutableList<FavoriteEntity> = mutableListOf()
        // step returns true while a row is available, so the loop reads each row once, in the
        // order the query returns them.
        while (_stmt.step()) {
          val _item: FavoriteEntity
          val _tmpId: Int
          // toInt keeps only the low 32 bits of the stored Long, so a value above Int.MAX_VALUE
          // wraps.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpGeneral: Int
          _tmpGeneral = _stmt.getLong(_columnIndexOfGeneral).toInt()
          val _tmpRedDot: Int
          _tmpRedDot = _stmt.getLong(_columnIndexOfRedDot).toInt()
          val _tmpScope2: Int
          _tmpScope2 = _stmt.getLong(_columnIndexOfScope2).toInt()
          val _tmpScope4: Int
          _tmpScope4 = _stmt.getLong(_columnIndexOfScope4).toInt()
          val _tmpAwm: Int
          _tmpAwm = _stmt.getLong(_columnIndexOfAwm).toInt()
          val _tmpLookFree: Int
          _tmpLookFree = _stmt.getLong(_columnIndexOfLookFree).toInt()
          val _tmpDpi: Int
          _tmpDpi = _stmt.getLong(_columnIndexOfDpi).toInt()
          val _tmpBtnShot: Int
          _tmpBtnShot = _stmt.getLong(_columnIndexOfBtnShot).toInt()
          // Arguments are positional, so this order must match the FavoriteEntity constructor.
          _item = FavoriteEntity(_tmpId,_tmpTitle,_tmpGeneral,_tmpRedDot,_tmpScope2,_tmpScope4,_tmpAwm,_tmpLookFree,_tmpDpi,_tmpBtnShot)
          _result.add(_item)
        }
        // The list returned here is the value the Flow emits.
        _result
      }
    }
  }

  /**
   * Shared by deleteAll and getFavoriteList, which both call decode with their own slice and key.
   */
  public companion object {
    /**
     * The slices read by the DAO methods never overlap. Each call site passes its own key, so two
     * slices can decode with different keys.
     */
    private val encodedStrings: ShortArray = shortArrayOf(7884, 7884, 7927, 7921, -5852, -5864, -5868, -5867,
        -5867, -5858, -5864, -5873, -5870, -5868, -5867, -31960, -31980, -31976, -31975, -31975, -31982, -31980,
        -31997, -31970, -31976, -31975, -939, -919, -923, -924, -924, -913, -919, -898, -925, -923, -924, -10309,
        -10314, -5796, -5794, -5803, -5794, -5815, -5798, -5801, -4859, -4846, -4845, -4813, -4840, -4861, -6027,
        -6043, -6039, -6026, -6045, -6092, -5042, -5026, -5038, -5043, -5032, -5111, -1620, -1606, -1632, -10592,
        -10589, -10589, -10585, -10614, -10562, -10583, -10583, -4925, -4905, -4914, -5221, -5235, -5225, -5206,
        -5231, -5226, -5235, 24465, 24493, 24481, 24480, 24480, 24491, 24493, 24506, 24487, 24481, 24480, 2782,
        2783, 2774, 2783, 2766, 2783, 2746, 2780, 2760, 2773, 2775, 2746, 2812, 2811, 2796, 2805, 2792, 2803, 2798,
        2815, 30624, 30631, 30640, 30633, 30644, 30639, 30642, 30627, 24238, 24248, 24241, 24248, 24254, 24233,
        24285, 24279, 24285, 24251, 24239, 24242, 24240, 24285, 24219, 24220, 24203, 24210, 24207, 24212, 24201,
        24216, 24285, 24242, 24239, 24249, 24248, 24239, 24285, 24255, 24228, 24285, 24212, 24217, 24285, 24249,
        24248, 24238, 24254)

    // XORs each entry in [start, end) with the key to rebuild a stored string
    private fun decode(start: Int, end: Int, key: Int): String {
      // Same bounds rules as the adapter decoders: start equal to end yields an empty string, and
      // end below start or an out-of-range index throws.
      val chars = CharArray(end - start)
      for (index in 0 until end - start) {
        chars[index] = (encodedStrings[start + index].toInt() xor key).toChar()
      }
      return String(chars)
    }

    /**
     * This DAO needs no type converters, since every column it maps is an integer or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
