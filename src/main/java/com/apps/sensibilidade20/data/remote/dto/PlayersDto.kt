package com.apps.sensibilidade20.data.remote.dto

import com.apps.sensibilidade20.domain.model.Players

data class PlayersDto(
    var title: String = "",
    var player: String = "",
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val dpi: Int = 0,
    val btnShot: Int = 0,
    val token: String = "",
    var language: String = ""
) {
    companion object {
        private val encodedChunks = shortArrayOf(5864, 5876, 5881, 5857, 5885, 5866, 3443, 3454, 3441, 3448, 3434, 3454, 3448, 3450, -29374, -29346, -29357, -29365, -29353, -29376, -29381, -29386, -29383, -29392, -29406, -29386, -29392, -29390, 4939, 4868, 4882, 4867, 4954, 4936, 4937, -11888, -11809, -11831, -11816, -11903, -11885, -11886, -7294, -7219, -7205, -7222, -7277, -7295, -7296, 18264, 18276, 18281, 18289, 18285, 18298, 18299, 18252, 18300, 18279, 18208, 18300, 18273, 18300, 18276, 18285, 18229, 20684, 20672, 20624, 20620, 20609, 20633, 20613, 20626, 20701, 29815, 29819, 29756, 29758, 29749, 29758, 29737, 29754, 29751, 29798, 29845, 29849, 29899, 29916, 29917, 29949, 29910, 29901, 29828, 29904, 29916, 29839, 29855, 29843, 29836, 29849, 29902, 29889, 24199, 24203, 24280, 24264, 24260, 24283, 24270, 24223, 24214, 18334, 18322, 18387, 18373, 18399, 18319, 28748, 28736, 28684, 28687, 28687, 28683, 28710, 28690, 28677, 28677, 28765, 29463, 29467, 29535, 29515, 29522, 29446, 16599, 16603, 16537, 16527, 16533, 16552, 16531, 16532, 16527, 16582, 30449, 30461, 30377, 30386, 30390, 30392, 30387, 30432, 18062, 18050, 18126, 18115, 18124, 18117, 18135, 18115, 18117, 18119, 18079)

        /**
         * Decodes table entries from start up to but not including end by XOR with key, so
         * decodeString(49, 66, ...) yields 17 characters.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val cs = CharArray(end - start)
            for (i in 0 until end - start) {
                cs[i] = (encodedChunks[start + i].toInt() xor key).toChar()
            }
            return String(cs)
        }
    }
    /**
     * The arguments are positional, so their order must match the Players constructor's
     * parameters; a mismatch would silently swap same-typed values such as the Int settings.
     */
    fun toDomain(): Players {
        return Players(
            title,
            player,
            general,
            redDot,
            scope2,
            scope4,
            awm,
            lookFree,
            dpi,
            btnShot,
            token,
            language
        )
    }

    /**
     * Each label segment takes the next contiguous slice of the table, running from 49 up to 164,
     * in the order the fields are appended. Adding a field therefore means adding entries and
     * shifting every later range. The closing parenthesis is appended as a literal.
     */
    override fun toString(): String {
        val sb = StringBuilder(decodeString(49, 66, 18184))
        sb.append(title)
        sb.append(decodeString(66, 75, 20704))
        sb.append(player)
        sb.append(decodeString(75, 85, 29787))
        sb.append(general)
        sb.append(decodeString(85, 94, 29881))
        sb.append(redDot)
        sb.append(decodeString(94, 103, 29948))
        sb.append(scope2)
        sb.append(decodeString(103, 112, 24235))
        sb.append(scope4)
        sb.append(decodeString(112, 118, 18354))
        sb.append(awm)
        sb.append(decodeString(118, 129, 28768))
        sb.append(lookFree)
        sb.append(decodeString(129, 135, 29499))
        sb.append(dpi)
        sb.append(decodeString(135, 145, 16635))
        sb.append(btnShot)
        sb.append(decodeString(145, 153, 30429))
        sb.append(token)
        sb.append(decodeString(153, 164, 18082))
        sb.append(language)
        sb.append(')')
        return sb.toString()
    }
}
