/*
 * Reads and writes player records in a Firebase Realtime Database tree through the injected
 * DatabaseReference. A read turns every change of one child node into a fresh list of domain
 * Players, and an upload appends a new entry under a different child node. Both child keys are
 * rebuilt at call time by the companion's decodeString from one shared short array.
 */
package com.apps.sensibilidade20.data.repository.player

import com.apps.sensibilidade20.data.remote.dto.PlayersDto
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class RepositoryPlayersImpl @Inject constructor(
    private val reference: DatabaseReference
): RepositoryPlayers {
    override fun getSensitivityPlayers(): Flow<List<Players>> {
        // Slice 9 until 21 yields a 12-character key, and each new snapshot of that node re-emits
        // the whole list rather than only the change.
        return reference.child(decodeString(9, 21, -22429))
            .snapshots
            .map {
                it.children.mapNotNull { dataSnapshot ->
                    dataSnapshot.getValue(PlayersDto::class.java)?.toDomain()
                }
            }
    }

    override suspend fun uploadPlayers(players: Players) {
        // push() generates a unique child key so uploads never overwrite each other, and await()
        // suspends until the write finishes, rethrowing its failure.
        reference.child(decodeString(31, 46, -26264))
            .push()
            .setValue(players)
            .await()
    }

    companion object {
        // XORs the slice [start, end) of encodedStrings with key to rebuild a string.
        @JvmStatic
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val stringBuilder = StringBuilder(end - start)
            for (i in start until end) {
                // The short widens to Int with its sign, the XOR with the key yields the code, and
                // toChar keeps its low 16 bits as one UTF-16 unit.
                val c = encodedStrings[i].toInt() xor key
                stringBuilder.append(c.toChar())
            }
            return stringBuilder.toString()
        }

        private val encodedStrings = shortArrayOf(
            2637, 2650, 2649, 2650, 2637, 2650, 2641, 2652, 2650, -22521,
            -22526, -22505, -22526, -22468, -22509, -22513, -22526, -22502, -22522, -22511,
            -22512, -26247, -26254, -26253, -26250, -26242, -26318, -26316, -26316, -26316,
            -26317, -26344, -26339, -26358, -26364, -26367, -26341, -26368, -26313, -26344,
            -26364, -26359, -26351, -26355, -26342, -26341, -16485, -16482, -16488, -16509,
            -16445, -16443, -16443, -16443, -16446, -25639, -25649, -25634, -25604, -25653,
            -25658, -25633, -25649, -25726, -25724, -25724, -25724, -25725
        )
    }
}
