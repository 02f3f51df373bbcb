/*
 * Carries a title and eight integer settings as a Parcelable value, following the same pattern as
 * Players but without player, token and language. writeToParcel and CREATOR.createFromParcel must
 * agree on order: one string, then general, redDot, scope2, scope4, awm, lookFree, btnShot and
 * dpi. toString labels each property with text decoded from premiumStrings.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Premium(
    var title:String="",
    var general:Int=0,
    var redDot:Int=0,
    var scope2:Int=0,
    var scope4:Int=0,
    val awm:Int=0,
    val lookFree:Int=0,
    val btnShot:Int=0,
    val dpi:Int=0,
) : Parcelable {

    /**
     * Label slices run back to back from index 7 to 91. The title label, for instance, spans 21 -
     * 7 = 14 shorts decoded with key 19858.
     */
    override fun toString(): String = buildString {
        append(decodePremiumString(7, 21, 19858)).append(title)
        append(decodePremiumString(21, 31, 23435)).append(general)
        append(decodePremiumString(31, 40, 16589)).append(redDot)
        append(decodePremiumString(40, 49, 17171)).append(scope2)
        append(decodePremiumString(49, 58, 21175)).append(scope4)
        append(decodePremiumString(58, 64, 18971)).append(awm)
        append(decodePremiumString(64, 75, 20558)).append(lookFree)
        append(decodePremiumString(75, 85, 19760)).append(btnShot)
        append(decodePremiumString(85, 91, 22276)).append(dpi)
        append(')')
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(general)
        dest.writeInt(redDot)
        dest.writeInt(scope2)
        dest.writeInt(scope4)
        dest.writeInt(awm)
        dest.writeInt(lookFree)
        // btnShot is written before dpi here, matching this class's constructor, whereas Players
        // writes dpi first. Code copied between the two classes needs this order checked.
        dest.writeInt(btnShot)
        dest.writeInt(dpi)
    }
    companion object {
        private val premiumStrings = shortArrayOf(-6747, -6678, -6660, -6675, -6732, -6746, -6745, 19906, 19936, 19959, 19967, 19963, 19943, 19967, 19898, 19942, 19963, 19942, 19966, 19959, 19887, 23463, 23467, 23532, 23534, 23525, 23534, 23545, 23530, 23527, 23478, 16609, 16621, 16575, 16552, 16553, 16521, 16546, 16569, 16624, 17215, 17203, 17248, 17264, 17276, 17251, 17270, 17185, 17198, 21147, 21143, 21188, 21204, 21208, 21191, 21202, 21123, 21130, 18999, 19003, 19066, 19052, 19062, 18982, 20578, 20590, 20514, 20513, 20513, 20517, 20488, 20540, 20523, 20523, 20595, 19740, 19728, 19794, 19780, 19806, 19811, 19800, 19807, 19780, 19725, 22312, 22308, 22368, 22388, 22381, 22329, 19439, 19438, 19448, 19455)
        // Decodes the XOR-masked slice [start, end) of premiumStrings with the given key
        private fun decodePremiumString(start: Int, end: Int, key: Int) =
            CharArray(end - start) { i -> (premiumStrings[start + i].toInt() xor key).toChar() }.concatToString()
        @JvmField
        val CREATOR: Parcelable.Creator<Premium> = object : Parcelable.Creator<Premium> {
            // Arguments are read from the parcel by position, so a parcel not written by
            // writeToParcel gives shifted values, and reading a null title throws at the not-null
            // assertion.
            override fun createFromParcel(source: Parcel): Premium = Premium(
                source.readString()!!, source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt()
            )
            override fun newArray(size: Int): Array<Premium?> = arrayOfNulls(size)
        }
    }
}
