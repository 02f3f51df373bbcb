/*
 * Wraps a single title and renders it as a label piece, the title, then a closing parenthesis.
 */
package com.apps.sensibilidade20.domain.model

data class MainModels(
    val title: String = ""
) {
    override fun toString(): String =
        buildString {
            // The label spans the whole table, 0 until 17, so all 17 entries are XORed with the
            // single key 30507. Adding or removing entries changes the label or makes the call
            // throw.
            append(decodeString(0, 17, 30507))
            append(title)
            append(')')
        }

    companion object {
        private val encodedStrings =
            shortArrayOf(
                30566,
                30538,
                30530,
                30533,
                30566,
                30532,
                30543,
                30542,
                30535,
                30552,
                30467,
                30559,
                30530,
                30559,
                30535,
                30542,
                30486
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
