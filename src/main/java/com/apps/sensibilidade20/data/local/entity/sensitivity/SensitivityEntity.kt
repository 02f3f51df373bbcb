/*
 * Defines the Room row for the sensitivity table, which holds the same sensitivity fields as a
 * favorite plus a model and a version. Three properties are mapped to snake_case columns through
 * ColumnInfo. Its toString joins the field values with decoded text pieces in the same way as the
 * favorite entity.
 */
package com.apps.sensibilidade20.data.local.entity.sensitivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sensitivity")
data class SensitivityEntity(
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
) {
    override fun toString(): String {
        return describe()
    }

    /**
     * The decode ranges run back to back from index 17 to 134, each slice starting where the
     * previous one ended, and the closing parenthesis is appended as a plain char.
     */
    private fun describe(): String {
        return decode(17,38, 18477)+id+decode(38,46, 20607)+title+decode(46,56,
            22139)+general+decode(56,65, 17088)+redDot+decode(65,74,
            21435)+scope2+decode(74,83, 22277)+scope4+decode(83,89,
            22115)+awm+decode(89,100, 19540)+lookFree+decode(100,106,
            22092)+dpi+decode(106,116,18732)+btnShot+decode(116,124,
            22129)+model+decode(124,134,19839)+version+')'
    }

    private companion object {
        // XOR-encoded text pieces used by toString
        private val encodedText = shortArrayOf(3214, 3212, 3207, 3206, 3215, -17265, -17267, -17274, -17273, -17266,
            -2760, -2697, -2719, -2704, -2775, -2757, -2758, 18558, 18504, 18499, 18526, 18500, 18521, 18500, 18523,
            18500, 18521, 18516, 18536, 18499, 18521, 18500, 18521, 18516, 18437, 18500, 18505, 18448, 20563, 20575,
            20491, 20502, 20491, 20499, 20506, 20546, 22103, 22107, 22044, 22046, 22037, 22046, 22025, 22042, 22039,
            22086, 17132, 17120, 17074, 17061, 17060, 17028, 17071, 17076, 17149, 21399, 21403, 21448, 21464, 21460,
            21451, 21470, 21385, 21382, 22313, 22309, 22390, 22374, 22378, 22389, 22368, 22321, 22328, 22095, 22083,
            22018, 22036, 22030, 22110, 19576, 19572, 19512, 19515, 19515, 19519, 19474, 19494, 19505, 19505, 19561,
            22112, 22124, 22056, 22076, 22053, 22129, 18688, 18700, 18766, 18776, 18754, 18815, 18756, 18755, 18776,
            18705, 22109, 22097, 22044, 22046, 22037, 22036, 22045, 22092, 19795, 19807, 19721, 19738, 19725, 19724,
            19734, 19728, 19729, 19778)

        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            // The short is widened to Int before the XOR, and toChar keeps only the low 16 bits,
            // so each entry yields one UTF-16 unit; end - start sets the length, which is 21 for
            // decode(17, 38, ...).
            for (index in 0 until end - start) {
                chars[index] = (encodedText[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
