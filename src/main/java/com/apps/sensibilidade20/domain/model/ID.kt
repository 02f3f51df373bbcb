/*
 * Wraps one ids string and renders it as a label piece, then the value, then a closing
 * parenthesis.
 */
package com.apps.sensibilidade20.domain.model

data class ID(
    val ids: String = ""
) {
    override fun toString(): String =
        buildString {
            // The label is the slice 6 until 13, which is seven chars ending at the table's last
            // entry. decodeString XORs each entry with 16514 and keeps the low 16 bits.
            append(decodeString(6, 13, 16514))
            append(ids)
            append(')')
        }

    companion object {
        private val encodedStrings =
            shortArrayOf(
                9893,
                9896,
                9919,
                -17939,
                -17952,
                -17929,
                16587,
                16582,
                16554,
                16619,
                16614,
                16625,
                16575
            )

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
