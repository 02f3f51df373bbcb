/*
 * Implements SensitivityDpiDao over a RoomDatabase. It inserts lists of SensitivityEntityDpi
 * through a reusable insert adapter, deletes all rows, and reads rows back four ways: by model, by
 * title and version, as a live Flow, and as a count. Statement texts and most column names are
 * built at runtime by a private decode helper from a short array; the insert adapter and the
 * companion each hold their own array and helper. Each method prepares a statement on the
 * connection Room supplies, binds arguments from index 1, steps through the rows, maps twelve
 * columns in the entity constructor's order, and closes the statement in a finally block. Writes
 * suspend inside a transaction, while the two single-shot reads block the caller.
 */
package com.apps.sensibilidade20.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.apps.sensibilidade20.data.local.entity.sensitivitydpi.SensitivityEntityDpi

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * The suppressions silence deprecation and cast warnings for the whole class. __db is the only
 * shared state, and every method hands it to a Room helper that supplies the connection.
 */
@Suppress("Deprecation", "CAST_NEVER_SUCCEEDS")
class SensitivityDpiDao_Impl(
  private val __db: RoomDatabase
) : SensitivityDpiDao {
  /**
   * Created once per DAO instance, so each insertDpiAll call reuses the same statement text and
   * binding logic. bind must fill placeholders in the order the columns appear in the text
   * returned by createQuery.
   */
  private val insertAdapterOfSensitivityEntityDpi: EntityInsertAdapter<SensitivityEntityDpi> =
      object : EntityInsertAdapter<SensitivityEntityDpi>() {
    // Used only by this adapter's decode. The slice offsets in createQuery refer to this array,
    // not to the companion's array of the same name, because the nested decode shadows the
    // companion one inside this object.
    private val encoded: ShortArray = shortArrayOf(107, 108, 121, 108, 125, 117, 125, 118, 108, 13555, 13560, 13538, 13567, 13538, 13551,
        -8029, -8028, -8007, -8017, -8008, -8002, -7990, -8027, -8008, -7990, -8021, -8024, -8027, -8008, -8002,
        -7990, -8029, -8028, -8002, -8027, -7990, -8054, -8039, -8049, -8060, -8039, -8061, -8034, -8061, -8036,
        -8061, -8034, -8045, -8011, -8050, -8038, -8061, -8054, -7990, -7998, -8054, -8061, -8050, -8054, -7994,
        -8054, -8034, -8061, -8034, -8058, -8049, -8054, -7994, -8054, -8051, -8049, -8060, -8049, -8040, -8053,
        -8058, -8054, -7994, -8054, -8040, -8049, -8050, -8011, -8050, -8059, -8034, -8054, -7994, -8054, -8039,
        -8055, -8059, -8038, -8049, -7976, -8054, -7994, -8054, -8039, -8055, -8059, -8038, -8049, -7970, -8054,
        -7994, -8054, -8053, -8035, -8057, -8054, -7994, -8054, -8058, -8059, -8059, -8063, -8011, -8052, -8040,
        -8049, -8049, -8054, -7994, -8054, -8050, -8038, -8061, -8054, -7994, -8054, -8056, -8034, -8060, -8011,
        -8039, -8062, -8059, -8034, -8054, -7994, -8054, -8057, -8059, -8050, -8049, -8058, -8054, -7994, -8054,
        -8036, -8049, -8040, -8039, -8061, -8059, -8060, -8054, -7997, -7990, -8004, -8021, -8026, -8001, -8017,
        -8007, -7990, -7998, -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7994,
        -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7994, -7979, -7997)

    // Decodes an XOR-masked slice of [encoded].
    private fun decode(start: Int, end: Int, key: Int): String {
      // The output length is end minus start, so createQuery's call with 15 and 192 yields a
      // 177-character string. An end beyond the array size makes the read throw
      // IndexOutOfBoundsException.
      val chars = CharArray(end - start)
      for (index in 0 until end - start) {
        // Each short is widened to Int, combined with the key, then narrowed to a 16-bit char, so
        // only the low 16 bits of the key affect the result.
        chars[index] = (encoded[start + index].toInt() xor key).toChar()
      }
      return String(chars)
    }

    // The text is decoded anew on every call; the range 15 to 192 skips the first fifteen entries
    // of the adapter's array.
    public override fun createQuery(): String = decode(15, 192, -7958)

    // Placeholders 1 through 12 receive the twelve entity properties in constructor order. Int
    // properties are widened to Long for bindLong, and the two String properties go through
    // bindText.
    public override fun bind(statement: SQLiteStatement, entity: SensitivityEntityDpi) {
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
   * Runs on a writable connection inside a transaction (read-only false, in-transaction true). If
   * an insert throws partway through the list, the rows already written by this call are rolled
   * back. An empty list inserts nothing.
   */
  public override suspend fun insertDpiAll(sensitivityList: List<SensitivityEntityDpi>): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapterOfSensitivityEntityDpi.insert(_connection, sensitivityList)
  }

  public override suspend fun deleteDpiAll() {
    // Uses the companion's decode, because this method sits outside the adapter object.
    val _sql: String = decode(238, 265, -6971)
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the statement. No rows are read, and the Boolean returned by step
        // is ignored.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread on a read-only connection without a transaction. It returns an empty
   * list, not null, when nothing matches.
   */
  public override fun getAllSensitivityDpi(model: String): List<SensitivityEntityDpi> {
    val _sql: String = decode(270, 315, 29024)
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // model fills the statement's first placeholder, and no other argument is bound.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, model)
        // Each lookup resolves a column name to its result-set index once, before the row loop,
        // and throws if the name is absent. Renaming a column in the query therefore requires a
        // matching change here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, decode(26, 28, -10620))
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGeneral: Int = getColumnIndexOrThrow(_stmt, decode(28, 35, -1369))
        val _columnIndexOfRedDot: Int = getColumnIndexOrThrow(_stmt, decode(35, 42, -165))
        val _columnIndexOfScope2: Int = getColumnIndexOrThrow(_stmt, decode(42, 48, -4221))
        val _columnIndexOfScope4: Int = getColumnIndexOrThrow(_stmt, decode(48, 54, -7137))
        val _columnIndexOfAwm: Int = getColumnIndexOrThrow(_stmt, decode(54, 57, -2326))
        val _columnIndexOfLookFree: Int = getColumnIndexOrThrow(_stmt, decode(57, 66, -3892))
        val _columnIndexOfDpi: Int = getColumnIndexOrThrow(_stmt, decode(66, 69, -2791))
        val _columnIndexOfBtnShot: Int = getColumnIndexOrThrow(_stmt, decode(69, 77, -4009))
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, decode(77, 82, -7598))
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // The list is filled in the order the query returns rows.
        val _result: MutableList<SensitivityEntityDpi> = mutableListOf()
        // step returns false after the last row, which ends the loop; with no rows the loop body
        // never runs.
        while (_stmt.step()) {
          val _item: SensitivityEntityDpi
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, so a stored value outside
          // the Int range would wrap instead of failing.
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
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          // Arguments are positional, so their order must match the SensitivityEntityDpi
          // constructor, or values would land in the wrong properties without any error.
          _item = SensitivityEntityDpi(_tmpId,_tmpTitle,_tmpGeneral,_tmpRedDot,_tmpScope2,_tmpScope4,_tmpAwm,_tmpLookFree,_tmpDpi,_tmpBtnShot,_tmpModel,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow from createFlow that runs the block when collected. It runs again,
   * emitting a fresh list, whenever Room's invalidation tracker reports a write to the tables
   * named in the array. The query binds no arguments.
   */
  public override fun getSensitivityDpi(): Flow<List<SensitivityEntityDpi>> {
    val _sql: String = decode(330, 359, 24333)
    // false means the block does not run inside a transaction. The single decoded array entry
    // names the table watched for invalidation.
    return createFlow(__db, false, arrayOf(decode(315, 330, 21153))) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These are the same twelve lookups as in getAllSensitivityDpi, but decoded from different
        // offsets and keys of the companion array; both sets must name the same columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, decode(93, 95, 10774))
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGeneral: Int = getColumnIndexOrThrow(_stmt, decode(95, 102, 5178))
        val _columnIndexOfRedDot: Int = getColumnIndexOrThrow(_stmt, decode(102, 109, 9175))
        val _columnIndexOfScope2: Int = getColumnIndexOrThrow(_stmt, decode(109, 115, 11322))
        val _columnIndexOfScope4: Int = getColumnIndexOrThrow(_stmt, decode(115, 121, 8908))
        val _columnIndexOfAwm: Int = getColumnIndexOrThrow(_stmt, decode(121, 124, 10875))
        val _columnIndexOfLookFree: Int = getColumnIndexOrThrow(_stmt, decode(124, 133, 14066))
        val _columnIndexOfDpi: Int = getColumnIndexOrThrow(_stmt, decode(133, 136, 10016))
        val _columnIndexOfBtnShot: Int = getColumnIndexOrThrow(_stmt, decode(136, 144, 11540))
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, decode(144, 149, 12858))
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<SensitivityEntityDpi> = mutableListOf()
        while (_stmt.step()) {
          val _item: SensitivityEntityDpi
          val _tmpId: Int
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
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _item = SensitivityEntityDpi(_tmpId,_tmpTitle,_tmpGeneral,_tmpRedDot,_tmpScope2,_tmpScope4,_tmpAwm,_tmpLookFree,_tmpDpi,_tmpBtnShot,_tmpModel,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes title and version rather than an id, and returns at most one entity: the first row the
   * query yields, or null when there is none. Like getAllSensitivityDpi, it blocks the caller on a
   * read-only connection.
   */
  public override fun getSensitivityDpiById(title: String, version: Int): SensitivityEntityDpi? {
    val _sql: String = decode(359, 420, 17233)
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // title binds to placeholder 1.
        _stmt.bindText(_argIndex, title)
        _argIndex = 2
        // version is widened to Long and bound to placeholder 2.
        _stmt.bindLong(_argIndex, version.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, decode(160, 162, -28480))
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGeneral: Int = getColumnIndexOrThrow(_stmt, decode(162, 169, -16885))
        val _columnIndexOfRedDot: Int = getColumnIndexOrThrow(_stmt, decode(169, 176, -22331))
        val _columnIndexOfScope2: Int = getColumnIndexOrThrow(_stmt, decode(176, 182, -24530))
        val _columnIndexOfScope4: Int = getColumnIndexOrThrow(_stmt, decode(182, 188, -21286))
        val _columnIndexOfAwm: Int = getColumnIndexOrThrow(_stmt, decode(188, 191, -16537))
        val _columnIndexOfLookFree: Int = getColumnIndexOrThrow(_stmt, decode(191, 200, -17063))
        val _columnIndexOfDpi: Int = getColumnIndexOrThrow(_stmt, decode(200, 203, -27286))
        val _columnIndexOfBtnShot: Int = getColumnIndexOrThrow(_stmt, decode(203, 211, -27862))
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, decode(211, 216, -26997))
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        // Only one step is made, so any further matching rows are ignored and their order decides
        // which entity is returned.
        val _result: SensitivityEntityDpi?
        if (_stmt.step()) {
          val _tmpId: Int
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
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          _result = SensitivityEntityDpi(_tmpId,_tmpTitle,_tmpGeneral,_tmpRedDot,_tmpScope2,_tmpScope4,_tmpAwm,_tmpLookFree,_tmpDpi,_tmpBtnShot,_tmpModel,_tmpVersion)
        } else {
          // No matching row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs suspending on a read-only connection and reads the first column of the first row as the
   * result.
   */
  public override suspend fun getSensitivityDpiCount(): Int {
    val _sql: String = decode(420, 456, -2900)
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Index 0 is used directly without a name lookup, so the query's first selected
          // expression must be the count. It is narrowed from Long with toInt.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // If the statement yields no row, the count is reported as 0.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Holds the class-level decode data and the converter list for Room.
   */
  public companion object {
    /**
     * Serves every method outside the insert adapter. Each call site picks its slice with start
     * and end offsets and a key of its own.
     */
    private val encoded: ShortArray = shortArrayOf(191, 191, 132, 130, 32651, 32695, 32699, 32698, 32698, 32689, 32695, 32672, 32701,
        32699, 32698, -6228, -6256, -6244, -6243, -6243, -6250, -6256, -6265, -6246, -6244, -6243, -10515, -10528,
        -1344, -1342, -1335, -1342, -1323, -1338, -1333, -215, -194, -193, -252, -193, -204, -209, -4112, -4128,
        -4116, -4109, -4122, -4175, -7060, -7044, -7056, -7057, -7046, -7125, -2421, -2403, -2425, -3936, -3933,
        -3933, -3929, -3949, -3926, -3906, -3927, -3927, -2691, -2711, -2704, -4043, -4061, -4039, -4088, -4060,
        -4033, -4040, -4061, -7617, -7619, -7626, -7625, -7618, 15913, 15893, 15897, 15896, 15896, 15891, 15893,
        15874, 15903, 15897, 15896, 10879, 10866, 5213, 5215, 5204, 5215, 5192, 5211, 5206, 9125, 9138, 9139, 9096,
        9139, 9144, 9123, 11337, 11353, 11349, 11338, 11359, 11272, 8895, 8879, 8867, 8892, 8873, 8952, 10778,
        10764, 10774, 13982, 13981, 13981, 13977, 13997, 13972, 13952, 13975, 13975, 10052, 10064, 10057, 11638,
        11616, 11642, 11595, 11623, 11644, 11643, 11616, 12887, 12885, 12894, 12895, 12886, -18722, -18718, -18706,
        -18705, -18705, -18716, -18718, -18699, -18712, -18706, -18705, -28503, -28508, -16788, -16786, -16795,
        -16786, -16775, -16790, -16793, -22345, -22368, -22367, -22374, -22367, -22358, -22351, -24483, -24499,
        -24511, -24482, -24501, -24548, -21335, -21319, -21323, -21334, -21313, -21266, -16634, -16624, -16630,
        -17099, -17098, -17098, -17102, -17146, -17089, -17109, -17092, -17092, -27378, -27366, -27389, -27832,
        -27810, -27836, -27787, -27815, -27838, -27835, -27810, -26906, -26908, -26897, -26898, -26905, -6221,
        -6257, -6269, -6270, -6270, -6263, -6257, -6248, -6267, -6269, -6270, -18933, -18889, -18885, -18886,
        -18886, -18895, -18889, -18912, -18883, -18885, -18886, -7039, -7040, -7031, -7040, -7023, -7040, -6939,
        -7037, -7017, -7030, -7032, -6939, -6986, -7008, -6997, -6986, -6996, -6991, -6996, -6989, -6996, -6991,
        -6980, -7014, -7007, -6987, -6996, 18900, 18902, 18909, 18908, 18901, 28979, 28965, 28972, 28965, 28963,
        28980, 28992, 29002, 28992, 28966, 28978, 28975, 28973, 28992, 28947, 28933, 28942, 28947, 28937, 28948,
        28937, 28950, 28937, 28948, 28953, 28991, 28932, 28944, 28937, 28992, 28983, 28968, 28965, 28978, 28965,
        28992, 28941, 28943, 28932, 28933, 28940, 28992, 29021, 28992, 29023, 21202, 21188, 21199, 21202, 21192,
        21205, 21192, 21207, 21192, 21205, 21208, 21246, 21189, 21201, 21192, 24414, 24392, 24385, 24392, 24398,
        24409, 24365, 24359, 24365, 24395, 24415, 24386, 24384, 24365, 24446, 24424, 24419, 24446, 24420, 24441,
        24420, 24443, 24420, 24441, 24436, 24402, 24425, 24445, 24420, 17154, 17172, 17181, 17172, 17170, 17157,
        17265, 17275, 17265, 17175, 17155, 17182, 17180, 17265, 17186, 17204, 17215, 17186, 17208, 17189, 17208,
        17191, 17208, 17189, 17192, 17166, 17205, 17185, 17208, 17265, 17158, 17177, 17172, 17155, 17172, 17265,
        17189, 17208, 17189, 17213, 17204, 17265, 17260, 17265, 17262, 17265, 17168, 17183, 17173, 17265, 17191,
        17204, 17187, 17186, 17208, 17214, 17215, 17265, 17260, 17265, 17262, -2817, -2839, -2848, -2839, -2833,
        -2824, -2932, -2833, -2845, -2823, -2846, -2824, -2940, -2938, -2939, -2932, -2838, -2818, -2845, -2847,
        -2932, -2849, -2871, -2878, -2849, -2875, -2856, -2875, -2854, -2875, -2856, -2859, -2829, -2872, -2852,
        -2875)

    // Decodes an XOR-masked slice of [encoded].
    private fun decode(start: Int, end: Int, key: Int): String {
      // Same algorithm as the adapter's helper, but it reads the companion array. For example,
      // decode(26, 28, key) returns two characters.
      val chars = CharArray(end - start)
      for (index in 0 until end - start) {
        chars[index] = (encoded[start + index].toInt() xor key).toChar()
      }
      return String(chars)
    }

    /**
     * An empty list tells Room that this DAO's queries need no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
