/*
 * Defines the Room row for the favorite table, which holds one saved set of sensitivity values
 * under a title and is keyed by an id that Room generates. Its toString joins the field values
 * with text pieces decoded from a private table of XOR-encoded shorts.
 */
package com.apps.sensibilidade20.data.local.entity.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, its equals, hashCode and copy cover every constructor field, including id, so
 * two favorites with the same values but different ids are not equal.
 */
@Entity(tableName = "favorite")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String = "",
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val dpi: Int = 0,
    val btnShot: Int = 0,
) {
    override fun toString(): String {
        return describe()
    }

    private fun describe(): String {
        return decode(7,25, 21384)+id+decode(25,33, 21273)+title+decode(33,43,
            23462)+general+decode(43,52, 28830)+redDot+decode(52,61,
            22007)+scope2+decode(61,70, 21719)+scope4+decode(70,76,
            23573)+awm+decode(76,87, 30697)+lookFree+decode(87,93,
            22469)+dpi+decode(93,103,20818)+btnShot+')'
    }

    private companion object {
        // XOR-encoded text pieces used by toString
        private val encodedText = shortArrayOf(-15424, -15473, -15463, -15480, -15407, -15421, -15422, 21454, 21481,
            21502, 21479, 21498, 21473, 21500, 21485, 21453, 21478, 21500, 21473, 21500, 21489, 21408, 21473, 21484,
            21429, 21301, 21305, 21357, 21360, 21357, 21365, 21372, 21284, 23434, 23430, 23489, 23491, 23496, 23491,
            23508, 23495, 23498, 23451, 28850, 28862, 28908, 28923, 28922, 28890, 28913, 28906, 28835, 21979, 21975,
            21892, 21908, 21912, 21895, 21906, 21957, 21962, 21755, 21751, 21668, 21684, 21688, 21671, 21682, 21731,
            21738, 23609, 23605, 23668, 23650, 23672, 23592, 30661, 30665, 30597, 30598, 30598, 30594, 30639, 30619,
            30604, 30604, 30676, 22505, 22501, 22433, 22453, 22444, 22520, 20862, 20850, 20784, 20774, 20796, 20737,
            20794, 20797, 20774, 20847)

        /**
         * Returns the entries at indices start until end, each XORed with key and turned into a
         * char, so decode(7, 25, k) gives an 18-character string.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (encodedText[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
