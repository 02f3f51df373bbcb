/*
 * Returns three string values from Firebase Remote Config. Two parameter keys are rebuilt on each
 * call by XOR-decoding a slice of ENCODED with a per-call key; the third key is a literal. Each
 * getter returns whatever getString gives for its key from the values the injected instance
 * already holds. Fetching and activating happen outside this class.
 */
package com.apps.sensibilidade20.data.repository.remote

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RepositoryRemoteConfig @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    @ApplicationContext val context: Context
) {

    fun getCommentDevice(): String {
        // The key is ENCODED[19, 33), fourteen chars decoded with 13739; the string is decoded
        // again on every call.
        return remoteConfig.getString(decode(19, 33, 13739))
    }

    fun getUrlYoutube(): String {
        // The key is ENCODED[61, 73), twelve chars decoded with -31436.
        return remoteConfig.getString(decode(61, 73, -31436))
    }

    fun getUpdateSensitivityData(): String {
        // This key is a plain literal, so it needs no decoding and matches the Remote Config
        // parameter name as written.
        return remoteConfig.getString("updateSensitivity")
    }

    companion object {
        private val ENCODED = shortArrayOf(
            8512, 8535, 8543, 8541, 8518, 8535, 8561, 8541, 8540, 8532, 8539, 8533, 8938, 8934,
            8935, 8957, 8940, 8945, 8957, 13768, 13764, 13766, 13766, 13774, 13765, 13791, 13812, 13775, 13774, 13789,
            13762, 13768, 13774, 15841, 15843, 15858, 15829, 15858, 15860, 15855, 15848, 15841, 15790, 15784, 15784,
            15784, 15791, -19214, -19216, -19231, -19258, -19231, -19225, -19204, -19205, -19214, -19267, -19269,
            -19269, -19269, -19268, -31395, -31417, -31391, -31418, -31400, -31379, -31397, -31423, -31424, -31423,
            -31402, -31407, -21558, -21560, -21543, -21506, -21543, -21537, -21564, -21565, -21558, -21627, -21629,
            -21629, -21629, -21628
        )

        // Decodes the XOR-obfuscated characters of ENCODED in [start, end) with the given key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // The array size is end - start; the chars come from start up to, but not including,
            // end.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // The short is sign-extended to Int before the XOR; toChar keeps only the low 16
                // bits, so the sign bits drop out.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
