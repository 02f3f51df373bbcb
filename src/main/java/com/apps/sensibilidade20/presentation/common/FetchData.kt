/*
 * Runs a suspending call on the IO dispatcher and turns its outcome into a UiState: a returned
 * value becomes Success, and a thrown exception becomes Error with a message chosen by the
 * exception's type. The message texts are rebuilt at run time from the character table below by
 * decodeString. Each failure branch calls it with its own slice and key.
 */
package com.apps.sensibilidade20.presentation.common

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each failure branch reads a contiguous slice of this table, so changing an entry's count shifts
 * every slice bound used in fetchData.
 */
private val FETCH_DATA_STRINGS = shortArrayOf(
    30775, 30773, 30776, 30776, 30836, 30752, 30779, 30836, 30835, 30758, 30769,
    30759, 30753, 30777, 30769, 30835, 30836, 30774, 30769, 30770, 30779, 30758, 30769, 30836, 30835,
    30781, 30778, 30754, 30779, 30783, 30769, 30835, 30836, 30755, 30781, 30752, 30780, 30836, 30775,
    30779, 30758, 30779, 30753, 30752, 30781, 30778, 30769, 25559, 25590, 25529, 25585, 25592, 25568,
    25529, 25594, 25590, 25591, 25596, 25569, 25584, 25450, 25591, 25529, 25592, 25529, 25584, 25591,
    25581, 25596, 25579, 25591, 25596, 25581, 25527, 27594, 27623, 27558, 27637, 27625, 27626, 27631,
    27621, 27631, 27634, 27635, 27618, 27558, 27634, 27623, 27636, 27618, 27509, 27558, 27618, 27619,
    27627, 27623, 27637, 27631, 27623, 27618, 27625, 27558, 27619, 27624, 27558, 27636, 27619, 27637,
    27638, 27625, 27624, 27618, 27619, 27636, 27560, 32333, 32378, 32378, 32359, 32378, 32296, 32364,
    32365, 32296, 32378, 32365, 32364, 32306, 32296, 25390, 25369, 25369, 25348, 25369, 25419, 25359,
    25358, 25368, 25352, 25348, 25349, 25348, 25352, 25346, 25359, 25348, 25425, 25419, 26972, 27003,
    26977, 27132, 27003, 26977, 26996, 27001, 27002, 26933, 26993, 26992, 26933, 27003, 26976, 26992,
    26979, 27002, 26939
)

// Rebuilds a string by XOR-ing a slice of the encoded table with the given key.
private fun decodeString(start: Int, end: Int, key: Int): String {
    // The output length is end minus start, so decodeString(47, 74, key) yields 27 characters; an
    // end past the table size throws ArrayIndexOutOfBoundsException.
    val chars = CharArray(end - start)
    for (index in 0 until end - start) {
        chars[index] = (FETCH_DATA_STRINGS[start + index].toInt() xor key).toChar()
    }
    return String(chars)
}

/**
 * Failures of call are not rethrown but returned as UiState.Error, so callers branch on the state
 * instead of wrapping this in try/catch.
 */
suspend fun <T> fetchData(call: suspend () -> T): UiState<T> {
    return withContext(Dispatchers.IO) {
        // runCatching captures any Throwable from call, and fold maps both outcomes onto the
        // single UiState type.
        runCatching { call() }
            .fold(
                onSuccess = { UiState.Success(it) },
                onFailure = { ex ->
                    val msg = when (ex) {
                        is UnknownHostException -> {
                            // UnknownHostException and SocketTimeoutException are both IOException
                            // subclasses, so they must be matched before the IOException branch,
                            // which would otherwise claim them.
                            decodeString(47, 74, 25497)
                        }
                        is SocketTimeoutException -> {
                            decodeString(74, 116, 27526)
                        }
                        is IOException -> {
                            // Any other IO failure gets the 14-character prefix from slice
                            // 116..130 followed by the exception's own message.
                            decodeString(116, 130, 32264) + ex.message
                        }
                        else -> {
                            // Any remaining exception uses the 19-character prefix at 130..149
                            // plus its localized message, falling back to the 19 characters at
                            // 149..168 when that message is null.
                            decodeString(130, 149, 25451) + (ex.localizedMessage ?: decodeString(149, 168, 26901))
                        }
                    }
                    UiState.Error(msg)
                }
            )
    }
}
