/*
 * Builds NavDirections for the four navigation actions that leave the content view screen. Three
 * of them carry no arguments and use ActionOnlyNavDirections. The sensitivity-list action wraps a
 * model string in a private data class, which puts it into a Bundle. The default model and the
 * Bundle key are both rebuilt at runtime from short tables by decode.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.apps.sensibilidade20.R

/**
 * The private constructor leaves the companion's factory functions as the only way in.
 */
class ContentViewFragmentDirections private constructor() {

    private data class ActionContentViewFragmentToSensitivityListFragment(
        val model: String = decode(5, 12, 8133)
    ) : NavDirections {
        override val actionId: Int = R.id.action_contentViewFragment_to_sensitivityListFragment

        /**
         * A new Bundle is built on each read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is decoded from inner-table entries 17 through 21, giving five
                // characters.
                result.putString(decode(17, 22, -5445), model)
                return result
            }

        companion object {
            /**
             * This table belongs to the nested class and is separate from the outer companion's
             * table, so index ranges passed to this decode refer to it.
             */
            private val encoded = shortArrayOf(
                1899, 1897, 1890, 1891, 1898, 8068, 8105, 8102, 8100, 8113, 8096, 8105, -17956,
                -17954, -17963, -17964, -17955, -5418, -5420, -5409, -5410, -5417, 17462, 17428, 17411, 17438, 17432,
                17433, 17460, 17432, 17433, 17411, 17426, 17433, 17411, 17441, 17438, 17426, 17408, 17457, 17413, 17430,
                17424, 17434, 17426, 17433, 17411, 17443, 17432, 17444, 17426, 17433, 17412, 17438, 17411, 17438, 17409,
                17438, 17411, 17422, 17467, 17438, 17412, 17411, 17457, 17413, 17430, 17424, 17434, 17426, 17433, 17411,
                17503, 17434, 17432, 17427, 17426, 17435, 17482
            )

            // Decodes an XOR-masked string from the table above.
            private fun decode(start: Int, end: Int, key: Int): String {
                // end is exclusive, so decode(5, 12, 8133) yields 7 characters from indices 5 to
                // 11. An end below start would give a negative array size and throw.
                val chars = CharArray(end - start)
                for (i in 0 until end - start) {
                    // Each short is widened to Int, XORed with the key and narrowed to a 16-bit
                    // Char, so only the key's low 16 bits matter.
                    chars[i] = (encoded[start + i].toInt() xor key).toChar()
                }
                return String(chars)
            }
        }
    }

    companion object {
        /**
         * Holds 12 entries; the only caller reads indices 0 through 6.
         */
        private val encoded = shortArrayOf(
            -3446, -3417, -3416, -3414, -3393, -3410, -3417, -26613, -26615, -26622, -26621,
            -26614
        )

        // Decodes an XOR-masked string from the table above.
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }

        fun actionContentViewFragmentToSensitivityGeneratorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contentViewFragment_to_sensitivityGeneratorFragment)

        fun actionContentViewFragmentToPlayersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contentViewFragment_to_playersFragment)

        /**
         * When no model is passed, the default is decoded from outer-table indices 0 to 6 again on
         * each call.
         */
        fun actionContentViewFragmentToSensitivityListFragment(
            model: String = decode(0, 7, -3381)
        ): NavDirections = ActionContentViewFragmentToSensitivityListFragment(model)

        fun actionContentViewFragmentToRafflesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contentViewFragment_to_rafflesFragment)
    }
}
