/*
 * Reads a single value from a Flow on the IO dispatcher and wraps it in a UiState. A null first
 * value, a missing host or any other exception is reported as Error. The error texts are built by
 * this file's own decodeString from a character table separate from the one fetchData uses.
 */
package com.apps.sensibilidade20.presentation.common

import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * This table is private to this file, and slices 47..70, 70..89 and 89..108 feed the three error
 * messages, so editing entries moves those bounds.
 */
private val FETCH_DATA_FLOW_STRINGS = shortArrayOf(
    32166, 32164, 32169, 32169, 32229, 32177, 32170, 32229, 32226, 32183, 32160,
    32182, 32176, 32168, 32160, 32226, 32229, 32167, 32160, 32163, 32170, 32183, 32160, 32229, 32226,
    32172, 32171, 32179, 32170, 32174, 32160, 32226, 32229, 32178, 32172, 32177, 32173, 32229, 32166,
    32170, 32183, 32170, 32176, 32177, 32172, 32171, 32160, 30140, 30109, 30162, 30081, 30103, 30162,
    30080, 30103, 30097, 30107, 30096, 30107, 30103, 30080, 30109, 30108, 30162, 30102, 30099, 30086,
    30109, 30081, 30172, 27999, 28008, 28008, 28021, 28008, 27962, 28030, 28031, 28009, 28025, 28021,
    28020, 28021, 28025, 28019, 28030, 28021, 27936, 27962, 29713, 29734, 29734, 29755, 29734, 29812,
    29744, 29745, 29812, 29751, 29755, 29754, 29745, 29740, 29757, 29863, 29754, 29806, 29812
)

// Rebuilds a string by XOR-ing a slice of the encoded table with the given key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    val chars = CharArray(end - start)
    for (index in 0 until end - start) {
        chars[index] = (FETCH_DATA_FLOW_STRINGS[start + index].toInt() xor key).toChar()
    }
    return String(chars)
}

suspend fun <T> fetchDataFlow(
    flow: Flow<T>
): UiState<T> = withContext(Dispatchers.IO) {
    try {
        // firstOrNull stops collecting after the first emission, so later values are never seen;
        // an empty flow and a flow whose first value is null both give null here.
        val value = flow.firstOrNull()
        if (value != null) {
            UiState.Success(value)
        } else {
            UiState.Error(
                message = decodeString(47, 70, 30194)
            )
        }
    } catch (e: UnknownHostException) {
        UiState.Error(
            message = decodeString(89, 108, 29780) + e.message
        )
    } catch (e: Exception) {
        // Every other exception gets the 19-character prefix from slice 70..89 plus its localized
        // message.
        UiState.Error(decodeString(70, 89, 27930) + e.localizedMessage)
    }
}
