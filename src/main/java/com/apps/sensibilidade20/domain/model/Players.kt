/*
 * Holds one named set of integer settings together with title, player, token and language text,
 * and makes it Parcelable so Android can pass it between components. writeToParcel writes the
 * twelve properties in constructor order, and CREATOR.createFromParcel reads them back by position
 * in the same order, so the two lists must change together. toString builds a readable form by
 * pairing each property with a label decoded at run time from the companion's short array.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties. Changing one
 * of the var properties changes hashCode, so an instance held in a hash-based set or map should
 * not be mutated while it is there.
 */
data class Players(
    var title:String ="",
    var player: String = "",
    var general:Int=0,
    var redDot:Int=0,
    var scope2:Int=0,
    var scope4:Int=0,
    val awm:Int=0,
    val lookFree:Int=0,
    val dpi:Int=0,
    val btnShot:Int=0,
    val token:String="",
    var language: String="",
) : Parcelable {

    /**
     * Each label comes from a half-open slice, so its length is end minus start. The first call,
     * for example, decodes 63 - 49 = 14 characters, each one the stored short XOR 19168 taken as a
     * char.
     */
    override fun toString(): String = buildString {
        append(decodePlayerString(49, 63, 19168)).append(title)
        append(decodePlayerString(63, 72, 20674)).append(player)
        append(decodePlayerString(72, 82, 18105)).append(general)
        append(decodePlayerString(82, 91, 21419)).append(redDot)
        append(decodePlayerString(91, 100, 23808)).append(scope2)
        append(decodePlayerString(100, 109, 18880)).append(scope4)
        append(decodePlayerString(109, 115, 21084)).append(awm)
        append(decodePlayerString(115, 126, 21518)).append(lookFree)
        append(decodePlayerString(126, 132, 28892)).append(dpi)
        append(decodePlayerString(132, 142, 19741)).append(btnShot)
        append(decodePlayerString(142, 150, 29125)).append(token)
        append(decodePlayerString(150, 161, 19665)).append(language)
        // Only the closing parenthesis is appended literally; every other character of the output
        // comes from a decoded label or a property value.
        append(')')
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(player)
        dest.writeInt(general)
        dest.writeInt(redDot)
        dest.writeInt(scope2)
        dest.writeInt(scope4)
        dest.writeInt(awm)
        dest.writeInt(lookFree)
        dest.writeInt(dpi)
        dest.writeInt(btnShot)
        // Strings are always written non-null because these properties are non-null String, which
        // is what lets createFromParcel use not-null assertions on the values it reads back.
        dest.writeString(token)
        dest.writeString(language)
    }
    /**
     * Slices used by toString run contiguously from 49 to 161; entries outside those ranges are
     * not read.
     */
    companion object {
        private val playerStrings = shortArrayOf(5744, 5740, 5729, 5753, 5733, 5746, 9988, 9993, 9990, 9999, 10013, 9993, 9999, 9997, -20665, -20645, -20650, -20658, -20654, -20667, -19718, -19721, -19720, -19727, -19741, -19721, -19727, -19725, 13542, 13481, 13503, 13486, 13559, 13541, 13540, -7057, -7136, -7114, -7129, -7042, -7060, -7059, -5966, -5891, -5909, -5894, -5981, -5967, -5968, 19120, 19084, 19073, 19097, 19077, 19090, 19091, 19144, 19092, 19081, 19092, 19084, 19077, 19165, 20718, 20706, 20658, 20654, 20643, 20667, 20647, 20656, 20735, 18069, 18073, 18142, 18140, 18135, 18140, 18123, 18136, 18133, 18052, 21383, 21387, 21465, 21454, 21455, 21487, 21444, 21471, 21398, 23852, 23840, 23923, 23907, 23919, 23920, 23909, 23858, 23869, 18924, 18912, 18867, 18851, 18863, 18864, 18853, 18932, 18941, 21104, 21116, 21053, 21035, 21041, 21089, 21538, 21550, 21602, 21601, 21601, 21605, 21576, 21628, 21611, 21611, 21555, 28912, 28924, 28856, 28844, 28853, 28897, 19761, 19773, 19839, 19817, 19827, 19790, 19829, 19826, 19817, 19744, 29161, 29157, 29105, 29098, 29102, 29088, 29099, 29176, 19709, 19697, 19645, 19632, 19647, 19638, 19620, 19632, 19638, 19636, 19692, 23671, 23670, 23648, 23655)
        // Decodes the XOR-masked slice [start, end) of playerStrings with the given key
        private fun decodePlayerString(start: Int, end: Int, key: Int): String =
            CharArray(end - start) { i -> (playerStrings[start + i].toInt() xor key).toChar() }.concatToString()
        @JvmField
        val CREATOR: Parcelable.Creator<Players> = object : Parcelable.Creator<Players> {
            override fun createFromParcel(parcel: Parcel): Players = Players(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Players?> = arrayOfNulls(size)
        }
    }
}
