/*
 * Wraps a single ids string; toString puts a 10-character segment, decoded from table indices 6 to
 * 15, before it and closes with a parenthesis.
 */
package com.apps.sensibilidade20.data.remote.dto

data class IDDto(
    val ids: String = "",
) {
    companion object {
        private val encodedChunks = shortArrayOf(10174, 10163, 10148, -30354, -30365, -30348, 20989, 20976, 20976, 20928, 20955, 20892, 20957, 20944, 20935, 20873)

        /**
         * Same per-entry XOR decoding as the other DTOs; if end is less than start, the array size
         * is negative and it throws.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val cs = CharArray(end - start)
            for (i in 0 until end - start) {
                cs[i] = (encodedChunks[start + i].toInt() xor key).toChar()
            }
            return String(cs)
        }
    }
    override fun toString(): String {
        val sb = StringBuilder(decodeString(6, 16, 20916))
        sb.append(ids)
        sb.append(')')
        return sb.toString()
    }
}
