/*
 * Holds one saved set of sensitivity values under an id and title, plus a model name, and can
 * convert itself into a Sensitivity. toString builds a labelled text form by appending, in field
 * order, a label piece followed by each value, then a closing parenthesis. decodeString rebuilds
 * each label piece from its own slice of the encodedStrings table, XORed with a key that differs
 * per piece.
 */
package com.apps.sensibilidade20.domain.model

/**
 * The first six properties are var and the rest are val. A data class uses every constructor
 * property in equals and hashCode. So changing id, title or any of the four var values after the
 * object is stored in a hash-based collection changes its hash.
 */
data class Favorite(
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
    val model: String = ""
) {

    /**
     * Passes id, title and the eight numeric values by position in declaration order. Reordering
     * the parameters of either class could silently swap values of the same type. model is not
     * carried over.
     */
    fun toSensitivity(): Sensitivity {
        return Sensitivity(id, title, general, redDot, scope2, scope4, awm, lookFree, dpi, btnShot)
    }

    override fun toString(): String {
        // The first slice, 17 until 29, gives 12 chars. Each later call starts where the previous
        // one ended, so the slices tile the table without gaps from index 17 up to 115, the
        // table's size.
        val result = StringBuilder(
            decodeString(
                17,
                29,
                17296
            )
        )
        result.append(id)
        result.append(decodeString(29, 37, 23701))
        result.append(title)
        result.append(decodeString(37, 47, 19084))
        result.append(general)
        result.append(decodeString(47, 56, 29472))
        result.append(redDot)
        result.append(decodeString(56, 65, 23487))
        result.append(scope2)
        result.append(decodeString(65, 74, 16707))
        result.append(scope4)
        result.append(decodeString(74, 80, 21856))
        result.append(awm)
        result.append(decodeString(80, 91, 21161))
        result.append(lookFree)
        result.append(decodeString(91, 97, 21067))
        result.append(dpi)
        result.append(decodeString(97, 107, 19070))
        result.append(btnShot)
        result.append(decodeString(107, 115, 24374))
        result.append(model)
        result.append(')')
        return result.toString()
    }

    companion object {
        private val encodedStrings =
            shortArrayOf(
                7777,
                7779,
                7784,
                7785,
                7776,
                -20277,
                -20279,
                -20286,
                -20285,
                -20278,
                -2342,
                -2411,
                -2429,
                -2414,
                -2357,
                -2343,
                -2344,
                17366,
                17393,
                17382,
                17407,
                17378,
                17401,
                17380,
                17397,
                17336,
                17401,
                17396,
                17325,
                23737,
                23733,
                23777,
                23804,
                23777,
                23801,
                23792,
                23720,
                19104,
                19116,
                19179,
                19177,
                19170,
                19177,
                19198,
                19181,
                19168,
                19121,
                29452,
                29440,
                29522,
                29509,
                29508,
                29540,
                29519,
                29524,
                29469,
                23443,
                23455,
                23500,
                23516,
                23504,
                23503,
                23514,
                23437,
                23426,
                16751,
                16739,
                16688,
                16672,
                16684,
                16691,
                16678,
                16759,
                16766,
                21836,
                21824,
                21761,
                21783,
                21773,
                21853,
                21125,
                21129,
                21189,
                21190,
                21190,
                21186,
                21231,
                21211,
                21196,
                21196,
                21140,
                21095,
                21099,
                21039,
                21051,
                21026,
                21110,
                19026,
                19038,
                18972,
                18954,
                18960,
                18989,
                18966,
                18961,
                18954,
                19011,
                24346,
                24342,
                24411,
                24409,
                24402,
                24403,
                24410,
                24331
            )

        /**
         * Builds a string of end minus start chars by XORing each short, widened to Int, with key.
         * Since toChar keeps only the low 16 bits, only the low 16 bits of key affect the result.
         * An end beyond the table throws.
         */
        private fun decodeString(
            start: Int,
            end: Int,
            key: Int
        ): String {
            val chars = CharArray(end - start) { (encodedStrings[start + it].toInt() xor key).toChar() }
            return String(chars)
        }
    }
}
