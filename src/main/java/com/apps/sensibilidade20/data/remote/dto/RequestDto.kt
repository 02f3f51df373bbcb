/*
 * Carries the fields of a request: a fixed model string, plus a device, a language and country, a
 * nullable token and a dpi flag, which can all be reassigned. Its toString builds each label from
 * a slice of a short table of numbers, placing each field value after its label in declaration
 * order and closing with a parenthesis.
 */
package com.apps.sensibilidade20.data.remote.dto

/**
 * Only model is a val, so it is the one field that cannot change after construction; the generated
 * equals and hashCode still cover all five.
 */
data class RequestDto(
    val model: String,
    var device: String,
    var languageAndCountry: String,
    var token: String?,
    var dpi: Boolean,
) {
    override fun toString(): String {
        // The labels come from back-to-back slices of encoded covering 72 up to 133, each with its
        // own key, so a change to one slice's length means every later range must move.
        return StringBuilder(decode(72, 89, 18648)).apply {
            append(model)
            append(decode(89, 98, 23574)).append(device)
            append(decode(98, 119, 16405)).append(languageAndCountry)
            // A null token is appended as the text null, not skipped.
            append(decode(119, 127, 17615)).append(token)
            append(decode(127, 133, 19476)).append(dpi)
            append(')')
        }.toString()
    }

    companion object {
        private val encoded = shortArrayOf(
            7677, 7679, 7668, 7669, 7676, 110, 111, 124, 99, 105, 111, 2145, 2156, 2147, 2154, 2168,
            2156, 2154, 2152, 2124, 2147, 2153, 2126, 2146, 2168, 2147, 2169, 2175, 2164, -18906, -18908, -18897,
            -18898, -18905, -20991, -20992, -20973, -20980, -20986, -20992, -16597, -16602, -16599, -16608, -16590,
            -16602, -16608, -16606, -16634, -16599, -16605, -16636, -16600, -16590, -16599, -16589, -16587, -16578,
            27432, 27495, 27505, 27488, 27449, 27435, 27434, 8128, 8079, 8089, 8072, 8145, 8131, 8130, 18570, 18621,
            18601, 18605, 18621, 18603, 18604, 18588, 18604, 18615, 18672, 18613, 18615, 18620, 18621, 18612, 18661,
            23610, 23606, 23666, 23667, 23648, 23679, 23669, 23667, 23595, 16441, 16437, 16505, 16500, 16507, 16498,
            16480, 16500, 16498, 16496, 16468, 16507, 16497, 16470, 16506, 16480, 16507, 16481, 16487, 16492, 16424,
            17635, 17647, 17595, 17568, 17572, 17578, 17569, 17650, 19512, 19508, 19568, 19556, 19581, 19497,
        )

        // Rebuilds text from encoded[start until end] by XOR-ing each value with the key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // The end index is exclusive: decode(72, 89, ...) gives 89 - 72 = 17 characters. An
            // end below start gives a negative array size and throws.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // Negative shorts are sign-extended to Int before the XOR, and toChar keeps only
                // the low 16 bits, so every result is a valid char.
                chars[index] = (encoded[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
