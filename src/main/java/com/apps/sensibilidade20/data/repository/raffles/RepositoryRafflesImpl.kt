/*
 * Saves a raffle ID to the Firebase Realtime Database. uploadId builds a child name by
 * XOR-decoding a slice of ENCODED and resolves it against the injected reference. It then adds a
 * new auto-keyed child under that name and writes the database form of the ID there. The Task that
 * setValue returns is not kept.
 */
package com.apps.sensibilidade20.data.repository.raffles

import com.apps.sensibilidade20.data.mapper.IDMapper
import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles
import com.google.firebase.database.DatabaseReference
import javax.inject.Inject

class RepositoryRafflesImpl @Inject constructor(
    private var reference: DatabaseReference
) : RepositoryRaffles {

    override suspend fun uploadId(id: ID) {
        // The child name is ENCODED[9, 16), seven chars, each XORed with -27953.
        val ref = reference.child(decode(9, 16, -27953))
        // push() makes a child with a new unique key, so each upload adds an entry and leaves
        // earlier ones in place.
        val newRef = ref.push()
        newRef.setValue(IDMapper.toDatabase(id))
    }

    companion object {
        private val ENCODED = shortArrayOf(
            6100, 6083, 6080, 6083, 6100, 6083, 6088, 6085, 6083, -27971, -27986, -27991, -27991,
            -27997, -27990, -27972, -17265, -17270, -17268, -17257, -17193, -17199, -17199, -17199, -17194
        )

        // Decodes the XOR-obfuscated characters of ENCODED in [start, end) with the given key.
        private fun decode(start: Int, end: Int, key: Int): String {
            // The result has end - start chars; the range is half-open, so end itself is excluded.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each short is widened to Int and XORed with key, and the low 16 bits of the
                // result become the char code.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
