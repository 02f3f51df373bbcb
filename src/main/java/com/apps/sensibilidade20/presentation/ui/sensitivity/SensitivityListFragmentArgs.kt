/*
 * Carries one navigation argument, `model`, and converts it to and from a `Bundle` or a
 * `SavedStateHandle`. Every key, default value and error message comes from `decodeString` reading
 * a slice of one of the two short tables below. The instance methods rely on the default table,
 * and the companion readers pass `companionEncodedChars`. On reading, a present key with a null
 * value throws `IllegalArgumentException`, while an absent key falls back to a decoded default.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default is decoded anew each time the constructor runs without an argument.
 */
data class SensitivityListFragmentArgs(
    val model: String = decodeString(5, 12, 8643)
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(decodeString(17, 22, 13724), this.model)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(decodeString(22, 27, 18548), this.model)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensitivityListFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SensitivityListFragmentArgs::class.java.classLoader
            val __model : String?
            if (bundle.containsKey(decodeString(6, 11, 27944, companionEncodedChars))) {
                __model = bundle.getString(decodeString(6, 11, 27944, companionEncodedChars))
                if (__model == null) {
                    throw IllegalArgumentException(decodeString(11, 78, 22639, companionEncodedChars))
                }
            } else {
                __model = decodeString(78, 85, 24378, companionEncodedChars)
            }
            return SensitivityListFragmentArgs(__model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SensitivityListFragmentArgs {
            val __model : String?
            if (savedStateHandle.contains(decodeString(101, 106, 10598, companionEncodedChars))) {
                __model = savedStateHandle[decodeString(101, 106, 10598, companionEncodedChars)]
                if (__model == null) {
                    throw IllegalArgumentException(decodeString(106, 172, 8553, companionEncodedChars))
                }
            } else {
                __model = decodeString(172, 179, 13087, companionEncodedChars)
            }
            return SensitivityListFragmentArgs(__model)
        }
    }
}

/**
 * Default table for `decodeString`; the slices used in this file start at index 5 or later.
 */
private val encodedChars = shortArrayOf(3584, 3586, 3593, 3592, 3585, 8578, 8623, 8608, 8610, 8631, 8614, 8623, -23068, -23066, -23059, -23060, -23067, 13809, 13811, 13816, 13817, 13808, 18457, 18459, 18448, 18449, 18456, 23991, 23937, 23946, 23959, 23949, 23952, 23949, 23954, 23949, 23952, 23965, 23976, 23949, 23959, 23952, 23970, 23958, 23941, 23939, 23945, 23937, 23946, 23952, 23973, 23958, 23939, 23959, 24012, 23945, 23947, 23936, 23937, 23944, 24025)

/**
 * Table read only by the companion readers, which pass it explicitly.
 */
private val companionEncodedChars = shortArrayOf(19464, 19487, 19460, 19470, 19462, 19471, 27973, 27975, 27980, 27981, 27972, 22574, 22557, 22536, 22554, 22530, 22538, 22529, 22555, 22607, 22605, 22530, 22528, 22539, 22538, 22531, 22605, 22607, 22534, 22556, 22607, 22530, 22542, 22557, 22532, 22538, 22539, 22607, 22542, 22556, 22607, 22529, 22528, 22529, 22594, 22529, 22554, 22531, 22531, 22607, 22541, 22554, 22555, 22607, 22552, 22542, 22556, 22607, 22559, 22542, 22556, 22556, 22538, 22539, 22607, 22542, 22607, 22529, 22554, 22531, 22531, 22607, 22553, 22542, 22531, 22554, 22538, 22593, 24443, 24406, 24409, 24411, 24398, 24415, 24406, 9306, 9288, 9311, 9292, 9293, 9338, 9309, 9288, 9309, 9292, 9313, 9288, 9287, 9293, 9285, 9292, 10507, 10505, 10498, 10499, 10506, 8488, 8475, 8462, 8476, 8452, 8460, 8455, 8477, 8521, 8523, 8452, 8454, 8461, 8460, 8453, 8523, 8521, 8448, 8474, 8521, 8452, 8456, 8475, 8450, 8460, 8461, 8521, 8456, 8474, 8521, 8455, 8454, 8455, 8516, 8455, 8476, 8453, 8453, 8521, 8459, 8476, 8477, 8521, 8478, 8456, 8474, 8521, 8473, 8456, 8474, 8474, 8460, 8461, 8521, 8456, 8521, 8455, 8476, 8453, 8453, 8521, 8479, 8456, 8453, 8476, 8460, 13150, 13171, 13180, 13182, 13163, 13178, 13171)

// Decodes an XOR-obfuscated string from a slice of the given table.
private fun decodeString(start: Int, end: Int, key: Int, source: ShortArray = encodedChars): String {
    // The end index is exclusive. For example, start 5 and end 12 give 7 chars taken from indices
    // 5 through 11. An end below start makes the array size negative and throws, and an end beyond
    // the table throws on indexing.
    val length = end - start
    val chars = CharArray(length)
    for (i in 0 until length) {
        // A negative short sign-extends in `toInt`, but `toChar` keeps only the low 16 bits, so
        // the result is the short's bits XOR the key's low 16 bits.
        chars[i] = (source[start + i].toInt() xor key).toChar()
    }
    return String(chars)
}
