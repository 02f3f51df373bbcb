/*
 * Holds one device's id, brand and model; toString joins those values with label segments rebuilt
 * from a table of shorts each time it runs.
 */
package com.apps.sensibilidade20.data.remote.dto

data class DeviceDto(
    val id: Int = 0,
    val brand: String = "",
    val model: String = "",
) {
    companion object {
        private val encodedChunks = shortArrayOf(1098, 1114, 1097, 1094, 1100, 8190, 8188, 8183, 8182, 8191, -16489, -16505, -16492, -16485, -16495, -19426, -19428, -19433, -19434, -19425, 23841, 23808, 23827, 23820, 23814, 23808, 23841, 23825, 23818, 23885, 23820, 23809, 23896, 20999, 21003, 21065, 21081, 21066, 21061, 21071, 21014, 30327, 30331, 30262, 30260, 30271, 30270, 30263, 30310)

        /**
         * Rebuilds end minus start characters by XOR-ing each table entry from start onward with
         * key and keeping the low 16 bits; it requires 0 <= start <= end <= table size, or it
         * throws.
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
        val sb = StringBuilder(decodeString(20, 33, 23909))
        sb.append(id)
        sb.append(decodeString(33, 41, 21035))
        sb.append(brand)
        sb.append(decodeString(41, 49, 30299))
        sb.append(model)
        sb.append(')')
        return sb.toString()
    }
}
