/*
 * Holds a device's numeric id, brand and model, all defaulting to 0 or an empty string, and gives
 * it its own text form. toString joins fixed label pieces with the field values in between and
 * ends with a closing parenthesis. decodeString rebuilds each label piece from a slice of the
 * encodedStrings table.
 */
package com.apps.sensibilidade20.domain.model

data class Device(
    val id: Int = 0,
    val brand: String = "",
    val model: String = ""
) {
    override fun toString(): String =
        buildString {
            // Each label comes from its own slice: 20 until 30 gives 10 chars, and 30 until 38 and
            // 38 until 46 give 8 each. The last slice ends exactly at the table's 46 entries.
            append(decodeString(20, 30, 29843))
            append(id)
            append(decodeString(30, 38, 23529))
            append(brand)
            append(decodeString(38, 46, 22686))
            append(model)
            append(')')
        }

    companion object {
        private val encodedStrings =
            shortArrayOf(
                7900,
                7884,
                7903,
                7888,
                7898,
                10225,
                10227,
                10232,
                10233,
                10224,
                -20504,
                -20488,
                -20501,
                -20508,
                -20498,
                -21353,
                -21355,
                -21346,
                -21345,
                -21354,
                29911,
                29942,
                29925,
                29946,
                29936,
                29942,
                29883,
                29946,
                29943,
                29870,
                23493,
                23497,
                23435,
                23451,
                23432,
                23431,
                23437,
                23508,
                22706,
                22718,
                22771,
                22769,
                22778,
                22779,
                22770,
                22691
            )

        /**
         * Turns entries start until end into chars by XORing each one with key; end is exclusive,
         * so equal bounds give an empty string. toChar keeps only the low 16 bits, so the sign
         * extension of negative shorts has no effect on the result.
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
