package com.apps.sensibilidade20.data.remote.dto

import com.apps.sensibilidade20.domain.model.Premium

data class PremiumDto(
    var title: String = "",
    var general: Int = 0,
    var redDot: Int = 0,
    var scope2: Int = 0,
    var scope4: Int = 0,
    val awm: Int = 0,
    val lookFree: Int = 0,
    val btnShot: Int = 0,
    val dpi: Int = 0
    ) {
    /**
     * The table and decoder are private to the companion, so only toString reads them.
     */
    companion object {
        private val encodedChunks = shortArrayOf(-3074, -3151, -3161, -3146, -3089, -3075, -3076, 29359, 29325, 29338, 29330, 29334, 29322, 29330, 29371, 29323, 29328, 29399, 29323, 29334, 29323, 29331, 29338, 29378, 21212, 21200, 21143, 21141, 21150, 21141, 21122, 21137, 21148, 21197, 18850, 18862, 18940, 18923, 18922, 18890, 18913, 18938, 18867, 29157, 29161, 29114, 29098, 29094, 29113, 29100, 29179, 29172, 22382, 22370, 22321, 22305, 22317, 22322, 22311, 22390, 22399, 22085, 22089, 22024, 22046, 22020, 22100, 19065, 19061, 19001, 19002, 19002, 19006, 18963, 18983, 18992, 18992, 19048, 19744, 19756, 19822, 19832, 19810, 19807, 19812, 19811, 19832, 19761, 18578, 18590, 18650, 18638, 18647, 18563)

        /**
         * Uses a half-open range, so decodeString(7, 24, 29439) reads 17 entries; each entry is
         * XOR-ed with key and truncated to a 16-bit char.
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
     * Passes btnShot before dpi, following this class's property order rather than PlayersDto's,
     * where dpi comes first; the Premium constructor's order must agree.
     */
    fun toDomain(): Premium {
        return Premium(
            title,
            general,
            redDot,
            scope2,
            scope4,
            awm,
            lookFree,
            btnShot,
            dpi,
        )
    }

    /**
     * The segments take consecutive table slices from 7 to 94, in the same order the fields are
     * appended, and end with a literal closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(decodeString(7, 24, 29439))
        sb.append(title)
        sb.append(decodeString(24, 34, 21232))
        sb.append(general)
        sb.append(decodeString(34, 43, 18830))
        sb.append(redDot)
        sb.append(decodeString(43, 52, 29129))
        sb.append(scope2)
        sb.append(decodeString(52, 61, 22338))
        sb.append(scope4)
        sb.append(decodeString(61, 67, 22121))
        sb.append(awm)
        sb.append(decodeString(67, 78, 19029))
        sb.append(lookFree)
        sb.append(decodeString(78, 88, 19724))
        sb.append(btnShot)
        sb.append(decodeString(88, 94, 18622))
        sb.append(dpi)
        sb.append(')')
        return sb.toString()
    }
}
