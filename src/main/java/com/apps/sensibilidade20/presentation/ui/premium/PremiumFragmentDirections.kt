/*
 * Supplies the navigation actions that leave the premium screen, one to a details screen and one
 * to a request screen. The details action carries a single Premium argument, which goes into a
 * Bundle the first time its arguments are read. The other action carries only its action id.
 * Callers get both actions through companion functions. The key and message strings the details
 * action uses are rebuilt at run time from a packed character table.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Premium
import java.io.Serializable

/**
 * The constructor is private, so callers never create an instance and use only the companion
 * functions below.
 */
class PremiumFragmentDirections private constructor() {
  private data class ActionPremiumFragmentToDetailsPremiumFragment(
    val premium: Premium,
  ) : NavDirections {
    override val actionId: Int = R.id.action_premiumFragment_to_detailsPremiumFragment

    /**
     * Each read builds a new Bundle, so changing a returned Bundle does not change later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Premium that is both is stored as a
        // Parcelable. The check runs on every read.
        if (Parcelable::class.java.isAssignableFrom(Premium::class.java)) {
          result.putParcelable(decodeString(14, 21, -6915), this.premium as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Premium::class.java)) {
          result.putSerializable(decodeString(14, 21, -6915), this.premium as Serializable)
        } else {
          // If Premium is neither Parcelable nor Serializable, reading the arguments throws, and
          // navigation with this action fails.
          throw UnsupportedOperationException(Premium::class.java.name +
              decodeString(136, 198, -5489))
        }
        return result
      }

    override fun toString(): String {
      return StringBuilder(decodeString(198, 252, 29195)).append(premium).append(')').toString()
    }

    private companion object {
      /**
       * Holds the characters of every string this class builds. Each call to decodeString reads
       * one slice of it, for example 14 until 21, which gives 7 characters.
       */
      private val encodedChars: ShortArray = shortArrayOf(2950, 2948, 2963, 2971, 2975, 2947, 2971,
          -22439, -22437, -22452, -22460, -22464, -22436, -22460, -7027, -7025, -7016, -7024, -7020,
          -7032, -7024, -14173, -14152, -14175, -14175, -14099, -14162, -14164, -14173, -14173,
          -14174, -14151, -14099, -14161, -14168, -14099, -14162, -14164, -14146, -14151, -14099,
          -14151, -14174, -14099, -14173, -14174, -14173, -14112, -14173, -14152, -14175, -14175,
          -14099, -14151, -14156, -14147, -14168, -14099, -14164, -14173, -14167, -14145, -14174,
          -14172, -14167, -14109, -14174, -14146, -14109, -14179, -14164, -14145, -14162, -14168,
          -14175, -14164, -14161, -14175, -14168, -3920, -3925, -3918, -3918, -3842, -3907, -3905,
          -3920, -3920, -3919, -3926, -3842, -3908, -3909, -3842, -3907, -3905, -3923, -3926, -3842,
          -3926, -3919, -3842, -3920, -3919, -3920, -3853, -3920, -3925, -3918, -3918, -3842, -3926,
          -3929, -3922, -3909, -3842, -3916, -3905, -3928, -3905, -3856, -3913, -3919, -3856, -3955,
          -3909, -3924, -3913, -3905, -3918, -3913, -3932, -3905, -3908, -3918, -3909, -5457, -5406,
          -5382, -5380, -5381, -5457, -5402, -5406, -5377, -5405, -5398, -5406, -5398, -5407, -5381,
          -5457, -5409, -5394, -5379, -5396, -5398, -5405, -5394, -5395, -5405, -5398, -5457, -5408,
          -5379, -5457, -5412, -5398, -5379, -5402, -5394, -5405, -5402, -5387, -5394, -5395, -5405,
          -5398, -5457, -5408, -5379, -5457, -5406, -5382, -5380, -5381, -5457, -5395, -5398, -5457,
          -5394, -5407, -5457, -5430, -5407, -5382, -5406, -5471, 29258, 29288, 29311, 29282, 29284,
          29285, 29275, 29305, 29294, 29286, 29282, 29310, 29286, 29261, 29305, 29290, 29292, 29286,
          29294, 29285, 29311, 29279, 29284, 29263, 29294, 29311, 29290, 29282, 29287, 29304, 29275,
          29305, 29294, 29286, 29282, 29310, 29286, 29261, 29305, 29290, 29292, 29286, 29294, 29285,
          29311, 29219, 29307, 29305, 29294, 29286, 29282, 29310, 29286, 29238)

      // Decodes the XOR-masked slice [start, end) of the string table.
      private fun decodeString(
        start: Int,
        end: Int,
        mask: Int,
      ): String {
        val chars = CharArray(end - start)
        for (i in 0 until end - start) {
          // Each Short is widened to an Int and XORed with the mask, and the low 16 bits become
          // the Char.
          chars[i] = (encodedChars[start + i].toInt() xor mask).toChar()
        }
        return String(chars)
      }
    }
  }

  public companion object {
    /**
     * The value comes back typed as NavDirections, so callers never see the private data class.
     */
    public fun actionPremiumFragmentToDetailsPremiumFragment(premium: Premium): NavDirections =
        ActionPremiumFragmentToDetailsPremiumFragment(premium)

    /**
     * ActionOnlyNavDirections has an empty argument Bundle, so this action passes no data.
     */
    public fun actionPremiumFragmentToRequestPremiumFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_premiumFragment_to_requestPremiumFragment)
  }
}
