/*
 * Describes one sensitivity record that Gson reads from and writes to JSON. Each SerializedName
 * fixes the JSON key, so a Kotlin property can be renamed without changing the JSON it matches.
 * Every property has a default, so Kotlin also creates a no-argument constructor, and a key
 * missing from the JSON leaves that default in place. toString decodes its labels from the number
 * table below and joins them with the property values in declaration order.
 */
package com.apps.sensibilidade20.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The first six properties are var and the last six are val, so only id, title, general, redDot,
 * scope2 and scope4 can be changed after creation. version defaults to 1, while every other number
 * defaults to 0 and every string to empty.
 */
data class SensitivityDto(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("general")
    var general: Int = 0,
    @SerializedName("red_dot")
    var redDot: Int = 0,
    @SerializedName("scope2")
    var scope2: Int = 0,
    @SerializedName("scope4")
    var scope4: Int = 0,
    @SerializedName("awm")
    val awm: Int = 0,
    @SerializedName("look_free")
    val lookFree: Int = 0,
    @SerializedName("dpi")
    val dpi: Int = 0,
    @SerializedName("btn_shot")
    val btnShot: Int = 0,
    @SerializedName("model")
    val model: String = "",
    @SerializedName("version")
    val version: Int = 1,
) {
    override fun toString(): String {
        // The twelve labels come from back-to-back slices of encoded covering 17 up to 131, one
        // slice per property, each with its own key. The entries before index 17 are not used
        // here. Moving one boundary means the ranges on both sides must move with it.
        return StringBuilder(decode(17, 35, 23022)).apply {
            append(id)
            append(decode(35, 43, 29411)).append(title)
            append(decode(43, 53, 21270)).append(general)
            append(decode(53, 62, 23104)).append(redDot)
            append(decode(62, 71, 23534)).append(scope2)
            append(decode(71, 80, 19541)).append(scope4)
            append(decode(80, 86, 18218)).append(awm)
            append(decode(86, 97, 17309)).append(lookFree)
            append(decode(97, 103, 30523)).append(dpi)
            append(decode(103, 113, 17578)).append(btnShot)
            // An empty model adds nothing, so its label is followed directly by the next label.
            append(decode(113, 121, 20567)).append(model)
            append(decode(121, 131, 20656)).append(version)
            // The closing parenthesis is added directly and is not taken from the table.
            append(')')
        }.toString()
    }

    companion object {
        private val encoded = shortArrayOf(
            9178, 9176, 9171, 9170, 9179, -20381, -20383, -20374, -20373, -20382, -539, -598, -580,
            -595, -524, -538, -537, 22973, 22923, 22912, 22941, 22919, 22938, 22919, 22936, 22919, 22938, 22935, 22954,
            22938, 22913, 22982, 22919, 22922, 22995, 29391, 29379, 29335, 29322, 29335, 29327, 29318, 29406, 21306,
            21302, 21361, 21363, 21368, 21363, 21348, 21367, 21370, 21291, 23148, 23136, 23090, 23077, 23076, 23044,
            23087, 23092, 23165, 23490, 23502, 23453, 23437, 23425, 23454, 23435, 23516, 23507, 19577, 19573, 19494,
            19510, 19514, 19493, 19504, 19553, 19560, 18182, 18186, 18251, 18269, 18247, 18199, 17329, 17341, 17393,
            17394, 17394, 17398, 17371, 17391, 17400, 17400, 17312, 30487, 30491, 30559, 30539, 30546, 30470, 17542,
            17546, 17608, 17630, 17604, 17657, 17602, 17605, 17630, 17559, 20603, 20599, 20538, 20536, 20531, 20530,
            20539, 20586, 20636, 20624, 20678, 20693, 20674, 20675, 20697, 20703, 20702, 20621,
        )

        // Rebuilds text from encoded[start until end] by XOR-ing each value with the key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // The end index is exclusive: decode(17, 35, ...) yields 35 - 17 = 18 characters. A
            // range that runs past the table's size throws during the loop.
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                // Each short is widened to Int with its sign, XORed with the key, and cut back to
                // a 16-bit char by toChar.
                chars[index] = (encoded[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
