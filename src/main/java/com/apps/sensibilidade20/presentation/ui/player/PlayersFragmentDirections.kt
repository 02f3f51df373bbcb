/*
 * Builds navigation directions out of the players screen: one action carries no arguments, and the
 * other puts a Players object into a Bundle. The argument key and an error message are kept as
 * XOR-encoded short ranges and rebuilt by decode each time arguments is read. The constructor is
 * private, so instances come only from the companion factories.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Players
import java.io.Serializable

class PlayersFragmentDirections private constructor() {
  private data class ActionPlayersFragmentToDetailsPlayerFragment(
    public val player: Players
  ) : NavDirections {
    public override val actionId: Int = R.id.action_playersFragment_to_detailsPlayerFragment

    /**
     * Checks the Players class at runtime and uses Parcelable first, then Serializable. If Players
     * implements neither, reading arguments throws, with the class name placed before a decoded
     * message.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Players::class.java)) {
          result.putParcelable(decode(12, 18, -4741), this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Players::class.java)) {
          result.putSerializable(decode(12, 18, -4741), this.player as Serializable)
        } else {
          throw UnsupportedOperationException(Players::class.java.getName() +
              decode(133, 195, -6884))
        }
        return result
      }

    /**
     * Every decode call reads from this table, so start and end must stay within its size or
     * indexing throws.
     */
    private companion object {
      // XOR-encoded string table
      private val ENCODED = shortArrayOf(8797, 8769, 8780, 8788, 8776, 8799, -22487, -22475, -22472, -22496, -22468,
          -22485, -4853, -4841, -4838, -4862, -4834, -4855, -4665, -4644, -4667, -4667, -4727, -4662, -4664, -4665,
          -4665, -4666, -4643, -4727, -4661, -4660, -4727, -4662, -4664, -4646, -4643, -4727, -4643, -4666, -4727,
          -4665, -4666, -4665, -4732, -4665, -4644, -4667, -4667, -4727, -4643, -4656, -4647, -4660, -4727, -4664,
          -4665, -4659, -4645, -4666, -4672, -4659, -4729, -4666, -4646, -4729, -4615, -4664, -4645, -4662, -4660,
          -4667, -4664, -4661, -4667, -4660, -8104, -8125, -8102, -8102, -8170, -8107, -8105, -8104, -8104, -8103,
          -8126, -8170, -8108, -8109, -8170, -8107, -8105, -8123, -8126, -8170, -8126, -8103, -8170, -8104, -8103,
          -8104, -8165, -8104, -8125, -8102, -8102, -8170, -8126, -8113, -8122, -8109, -8170, -8100, -8105, -8128,
          -8105, -8168, -8097, -8103, -8168, -8091, -8109, -8124, -8097, -8105, -8102, -8097, -8116, -8105, -8108,
          -8102, -8109, -6852, -6799, -6807, -6801, -6808, -6852, -6795, -6799, -6804, -6800, -6791, -6799, -6791,
          -6798, -6808, -6852, -6836, -6787, -6802, -6785, -6791, -6800, -6787, -6786, -6800, -6791, -6852, -6797,
          -6802, -6852, -6833, -6791, -6802, -6795, -6787, -6800, -6795, -6810, -6787, -6786, -6800, -6791, -6852,
          -6797, -6802, -6852, -6799, -6807, -6801, -6808, -6852, -6786, -6791, -6852, -6787, -6798, -6852, -6823,
          -6798, -6807, -6799, -6862, 16626, 16592, 16583, 16602, 16604, 16605, 16611, 16607, 16594, 16586, 16598,
          16577, 16576, 16629, 16577, 16594, 16596, 16606, 16598, 16605, 16583, 16615, 16604, 16631, 16598, 16583,
          16594, 16602, 16607, 16576, 16611, 16607, 16594, 16586, 16598, 16577, 16629, 16577, 16594, 16596, 16606,
          16598, 16605, 16583, 16539, 16579, 16607, 16594, 16586, 16598, 16577, 16526)

      /**
       * Each output char is ENCODED[start + i] XOR key, for i from 0 up to end - start - 1. For
       * example, decode(12, 18, -4741) reads indices 12 through 17 and returns a 6-char string. An
       * end equal to start gives an empty string, and an end below start makes CharArray throw.
       */
      private fun decode(start: Int, end: Int, key: Int): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
          // toInt sign-extends the short before the XOR, and toChar keeps only the low 16 bits.
          chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
        }
        return String(chars)
      }
    }
  }

  public companion object {
    public fun actionPlayersFragmentToPublishPlayersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playersFragment_to_publishPlayersFragment)

    /**
     * Wraps the player in a data class, so equals and hashCode compare by player.
     */
    public fun actionPlayersFragmentToDetailsPlayerFragment(player: Players): NavDirections =
        ActionPlayersFragmentToDetailsPlayerFragment(player)
  }
}
