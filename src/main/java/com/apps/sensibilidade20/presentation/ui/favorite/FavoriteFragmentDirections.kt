/*
 * Builds the navigation request that moves from the favorite screen to the details screen,
 * carrying a Sensitivity and a favorite flag. The companion factory wraps both values in a private
 * data class. The navigation library reads that class's actionId and arguments. Each read of
 * arguments builds a fresh Bundle, and its keys and error text are XOR-decoded from a short table
 * at that moment.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Sensitivity
import java.io.Serializable
import kotlin.experimental.xor

/**
 * The private constructor leaves the companion factory as the only way in, and the outer class
 * holds no state.
 */
class FavoriteFragmentDirections private constructor() {
    companion object {
        /**
         * favorite defaults to false, so callers that pass only data get a Bundle whose flag entry
         * is false.
         */
        fun actionFavoriteFragmentToDetailsSensibilidadeFragment(data: Sensitivity, favorite: Boolean = false): NavDirections =
            ActionFavoriteFragmentToDetailsSensibilidadeFragment(data, favorite)
    }

    /**
     * As a data class, two instances with equal data and favorite compare equal and share a
     * hashCode.
     */
    private data class ActionFavoriteFragmentToDetailsSensibilidadeFragment(
        val data: Sensitivity,
        val favorite: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_favoriteFragment_to_detailsSensibilidadeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs on the Sensitivity class, not the instance, so every call takes
                // the same branch. Parcelable is tried first, so a type that implements both is
                // stored as Parcelable. Both puts use one key, from slice 8 to 12 with key -1389.
                if (Parcelable::class.java.isAssignableFrom(Sensitivity::class.java)) {
                    result.putParcelable(decode(8, 12, -1389), data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Sensitivity::class.java)) {
                    result.putSerializable(decode(8, 12, -1389), data as Serializable)
                } else {
                    // This is reached only if Sensitivity is neither Parcelable nor Serializable,
                    // and the message is the class name followed by the slice from 135 to 197.
                    throw UnsupportedOperationException(Sensitivity::class.java.name + decode(135, 197, -2227))
                }
                // The flag goes under its own eight-char key, slice 127 to 135. It is put after
                // the data, so a throw above leaves no Bundle.
                result.putBoolean(decode(127, 135, -14155), favorite)
                return result
            }
        companion object {
            /**
             * decode reads this table by start and end index, so moving or resizing any entry
             * shifts every slice used above.
             */
            private val encodedChars = shortArrayOf(8106, 8111, 8122, 8111, -21536, -21531, -21520, -21531, -1289, -1294, -1305, -1294, -6524, -6497, -6522, -6522, -6454, -6519, -6517, -6524, -6524, -6523, -6498, -6454, -6520, -6513, -6454, -6519, -6517, -6503, -6498, -6454, -6498, -6523, -6454, -6524, -6523, -6524, -6457, -6524, -6497, -6522, -6522, -6454, -6498, -6509, -6502, -6513, -6454, -6517, -6524, -6514, -6504, -6523, -6525, -6514, -6460, -6523, -6503, -6460, -6470, -6517, -6504, -6519, -6513, -6522, -6517, -6520, -6522, -6513, -12557, -12568, -12559, -12559, -12611, -12546, -12548, -12557, -12557, -12558, -12567, -12611, -12545, -12552, -12611, -12546, -12548, -12562, -12567, -12611, -12567, -12558, -12611, -12557, -12558, -12557, -12624, -12557, -12568, -12559, -12559, -12611, -12567, -12572, -12563, -12552, -12611, -12553, -12548, -12565, -12548, -12621, -12556, -12558, -12621, -12594, -12552, -12561, -12556, -12548, -12559, -12556, -12569, -12548, -12545, -12559, -12552, -14125, -14124, -14141, -14118, -14137, -14116, -14143, -14128, -2195, -2272, -2248, -2242, -2247, -2195, -2268, -2272, -2243, -2271, -2264, -2272, -2264, -2269, -2247, -2195, -2275, -2260, -2241, -2258, -2264, -2271, -2260, -2257, -2271, -2264, -2195, -2270, -2241, -2195, -2274, -2264, -2241, -2268, -2260, -2271, -2268, -2249, -2260, -2257, -2271, -2264, -2195, -2270, -2241, -2195, -2272, -2248, -2242, -2247, -2195, -2257, -2264, -2195, -2260, -2269, -2195, -2296, -2269, -2248, -2272, -2205, 21500, 21470, 21449, 21460, 21458, 21459, 21499, 21468, 21451, 21458, 21455, 21460, 21449, 21464, 21499, 21455, 21468, 21466, 21456, 21464, 21459, 21449, 21481, 21458, 21497, 21464, 21449, 21468, 21460, 21457, 21454, 21486, 21464, 21459, 21454, 21460, 21471, 21460, 21457, 21460, 21465, 21468, 21465, 21464, 21499, 21455, 21468, 21466, 21456, 21464, 21459, 21449, 21397, 21465, 21468, 21449, 21468, 21376, 21666, 21678, 21736, 21743, 21752, 21729, 21756, 21735, 21754, 21739, 21683)
            // XOR-decodes the slice [start, end) of encodedChars with the given key
            private fun decode(start: Int, end: Int, key: Int): String = buildString(end - start) {
                // Each short is XORed with the low 16 bits of the key and becomes one char, so a
                // slice from start to end yields exactly end minus start chars; an end beyond the
                // table throws.
                repeat(end - start) { append((encodedChars[start + it] xor key.toShort()).toChar()) }
            }
        }
    }
}
