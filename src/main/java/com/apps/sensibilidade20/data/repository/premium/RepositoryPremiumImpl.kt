/*
 * Streams premium entries from a Firebase Realtime Database node as a live Flow and appends
 * premium requests under another node. Reads map each snapshot's children through PremiumDto into
 * domain Premium objects, while writes first convert a Request with RequestMapper. Child keys are
 * rebuilt by the companion's decodeString from its own short array, with a separate XOR key for
 * each call.
 */
package com.apps.sensibilidade20.data.repository.premium

import com.apps.sensibilidade20.data.mapper.RequestMapper
import com.apps.sensibilidade20.data.remote.dto.PremiumDto
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RepositoryPremiumImpl @Inject constructor(
    private val reference: DatabaseReference
): RepositoryPremium {
    override fun getSensitivityPremium(): Flow<List<Premium>> {
        // Indices 9 until 21 give a 12-character key, and the flow emits the complete list again
        // on every change to that node.
        return reference.child(decodeString(9, 21, -10820))
            .snapshots.map {
                // mapNotNull drops children that cannot be read as PremiumDto, so they are left
                // out without any error.
                it.children.mapNotNull { dataSnapshot ->
                    dataSnapshot.getValue(PremiumDto::class.java)?.toDomain()
                }
            }
    }

    override suspend fun requestPremium(request: Request) {
        // Slice 31 until 47 gives a 16-character key, push() adds a uniquely keyed child, and the
        // Task from setValue is not awaited, so this returns once the write is issued.
        reference.child(decodeString(31, 47, 22732))
            .push()
            .setValue(RequestMapper.toDatabase(request))
    }

    companion object {
        // XORs the slice [start, end) of encodedStrings with key to rebuild a string.
        @JvmStatic
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val stringBuilder = StringBuilder(end - start)
            for (i in start until end) {
                val c = encodedStrings[i].toInt() xor key
                stringBuilder.append(c.toChar())
            }
            return stringBuilder.toString()
        }

        private val encodedStrings = shortArrayOf(
            1011, 996, 999, 996, 1011, 996, 1007, 994, 996, -10792,
            -10787, -10808, -10787, -10781, -10804, -10802, -10791, -10799, -10795, -10807,
            -10799, -14906, -14899, -14900, -14903, -14911, -14963, -14965, -14965, -14965,
            -14964, 22718, 22697, 22717, 22713, 22697, 22719, 22712, 22675, 22716,
            22718, 22697, 22689, 22693, 22713, 22689, 22719, 22279, 22274, 22276,
            22303, 22367, 22361, 22361, 22361, 22366
        )
    }
}
