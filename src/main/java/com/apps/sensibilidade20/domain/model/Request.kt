/*
 * Holds one request's model, device, language/country, optional token and dpi flag, and renders
 * them as text. toString puts a label fragment between each pair of fields, and decodeString
 * rebuilds each fragment at call time from a slice of the shared encodedChars table, using that
 * fragment's own key.
 */
package com.apps.sensibilidade20.domain.model

data class Request(
    val model: String,
    var device: String,
    var languageAndCountry: String,
    var token: String?,
    var dpi: Boolean
) {
    override fun toString(): String {
        // Fragments appear between fields in declaration order. The template renders a null token
        // as the text null, and a literal closing parenthesis ends the string.
        return "${decodeString(72, 86, 24061)}$model${decodeString(86, 95, 20085)}$device${decodeString(95, 116, 23846)}$languageAndCountry${decodeString(116, 124, 20418)}$token${decodeString(124, 130, 17976)}$dpi)"
    }

    companion object {
        private val encodedChars = shortArrayOf(
            8100, 8102, 8109, 8108, 8101, 9144, 9145, 9130, 9141, 9151,
            9145, 6552, 6549, 6554, 6547, 6529, 6549, 6547, 6545, 6581,
            6554, 6544, 6583, 6555, 6529, 6554, 6528, 6534, 6541, -29911,
            -29909, -29920, -29919, -29912, -23269, -23270, -23287, -23274, -23268,
            -23270, -19182, -19169, -19184, -19175, -19189, -19169, -19175, -19173, -19137,
            -19184, -19174, -19139, -19183, -19189, -19184, -19190, -19188, -19193, 31713,
            31662, 31672, 31657, 31728, 31714, 31715, 5694, 5745, 5735,
            5750, 5679, 5693, 5692, 23983, 23960, 23948, 23944, 23960,
            23950, 23945, 24021, 23952, 23954, 23961, 23960, 23953, 24000, 20057,
            20053, 19985, 19984, 19971, 19996, 19990, 19984, 20040, 23818,
            23814, 23882, 23879, 23880, 23873, 23891, 23879, 23873, 23875,
            23911, 23880, 23874, 23909, 23881, 23891, 23880, 23890, 23892,
            23903, 23835, 20462, 20450, 20406, 20397, 20393, 20391, 20396,
            20479, 17940, 17944, 18012, 17992, 18001, 17925
        )

        // XOR-decodes the slice [start, end) of encodedChars with the given key
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // The result has end - start chars, so the slice (72, 86) gives 14. Each short is
            // sign-extended to Int before the XOR, and toChar keeps only the low 16 bits.
            return String(CharArray(end - start) { (encodedChars[start + it].toInt() xor key).toChar() })
        }
    }
}
