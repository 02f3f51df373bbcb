/*
 * Holds one named set of integer sensitivity values tagged with a model and a version, and lets it
 * travel through an Android Parcel. writeToParcel writes the twelve properties in declaration
 * order, and Creator.createFromParcel reads them back in that same order into the positional
 * constructor. Because the two sides match only by position, adding, removing or reordering a
 * property means changing both methods together. toString builds its labels from XOR-encoded
 * fragments in the companion table.
 */
package com.apps.sensibilidade20.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Sensitivity(
    var id: Int = 0,
    var title: String = "",
    var general: Int = 0,
    var redDot: Int = 0, var scope2: Int = 0, var scope4: Int = 0,
    val awm: Int = 0, val lookFree: Int = 0, val dpi: Int = 0, val btnShot: Int = 0,
    val model: String = "",
    val version: Int = 1
) : Parcelable {
    override fun toString(): String {
        // The builder starts with the first decoded fragment. Each later fragment is appended just
        // before the property it labels, and the text ends with a closing parenthesis.
        val builder = StringBuilder(decodeString(17, 32, 21115))
        builder.append(id)
        return builder.append(decodeString(32, 40, 19036))
            .append(title)
            .append(decodeString(40, 50, 20637))
            .append(general)
            .append(decodeString(50, 59, 29743))
            .append(redDot)
            .append(decodeString(59, 68, 24169))
            .append(scope2)
            .append(decodeString(68, 77, 18472))
            .append(scope4)
            .append(decodeString(77, 83, 22139))
            .append(awm)
            .append(decodeString(83, 94, 24131))
            .append(lookFree)
            .append(decodeString(94, 100, 21021))
            .append(dpi)
            .append(decodeString(100, 110, 28718))
            .append(btnShot)
            .append(decodeString(110, 118, 18464))
            .append(model)
            .append(decodeString(118, 128, 19554))
            .append(version)
            .append(')').toString()
    }

    /**
     * Every property is written, including the val fields that have defaults. Writing them in a
     * different order from createFromParcel would give values to the wrong fields, and a mismatch
     * between writeInt and writeString would break how the rest of the parcel is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(general)
        parcel.writeInt(redDot)
        parcel.writeInt(scope2)
        parcel.writeInt(scope4)
        parcel.writeInt(awm)
        parcel.writeInt(lookFree)
        parcel.writeInt(dpi)
        parcel.writeInt(btnShot)
        parcel.writeString(model)
        parcel.writeInt(version)
    }

    /**
     * Returns 0 because the written data holds only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Sensitivity> {
        /**
         * The !! on readString throws if a null was written. writeToParcel only writes the
         * non-null title and model, so a parcel it produced reads back cleanly.
         */
        override fun createFromParcel(parcel: Parcel): Sensitivity {
            return Sensitivity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Sensitivity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sensitivity> = Creator()
        private val encodedChars = shortArrayOf(
            1848, 1850, 1841, 1840, 1849, -22727, -22725, -22736, -22735, -22728,
            -3678, -3603, -3589, -3606, -3661, -3679, -3680, 21032, 21022, 21013,
            21000, 21010, 21007, 21010, 21005, 21010, 21007, 20994, 21075, 21010,
            21023, 21062, 19056, 19068, 18984, 18997, 18984, 18992, 19001, 19041,
            20657, 20669, 20730, 20728, 20723, 20728, 20719, 20732, 20721, 20640,
            29699, 29711, 29789, 29770, 29771, 29803, 29760, 29787, 29714, 24133,
            24137, 24090, 24074, 24070, 24089, 24076, 24155, 24148, 18436, 18440,
            18523, 18507, 18503, 18520, 18509, 18460, 18453, 22103, 22107, 22042,
            22028, 22038, 22086, 24175, 24163, 24111, 24108, 24108, 24104, 24069,
            24113, 24102, 24102, 24190, 21041, 21053, 21113, 21101, 21108, 21024,
            28674, 28686, 28748, 28762, 28736, 28797, 28742, 28737, 28762, 28691,
            18444, 18432, 18509, 18511, 18500, 18501, 18508, 18461, 19534, 19522,
            19476, 19463, 19472, 19473, 19467, 19469, 19468, 19551, 21811, 21810,
            21796, 21795
        )

        // XOR-decodes the slice [start, end) of encodedChars with the given key
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // The output length is end - start. For example, the slice (17, 32) used at the start
            // of toString yields 15 chars.
            return String(CharArray(end - start) { (encodedChars[start + it].toInt() xor key).toChar() })
        }
    }
}
