/*
 * Sends a sensitivity request to the Firebase Realtime Database. requestSensitivity decodes a
 * child name from ENCODED, adds a new auto-keyed child under it and writes RequestMapper's
 * database form of the request there. The decode helper XORs each stored short with a key to
 * rebuild the name.
 */
package com.apps.sensibilidade20.data.repository.request

import com.apps.sensibilidade20.data.mapper.RequestMapper
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest
import com.google.firebase.database.DatabaseReference
import javax.inject.Inject

class RepositoryRequestImpl @Inject constructor(
    private val reference: DatabaseReference
) : RepositoryRequest{

    override suspend fun requestSensitivity(request: Request) {
        // The child name is ENCODED[9, 16), seven chars XORed with -10754.
        val ref = reference.child(decode(9, 16, -10754))
        // push() gives each request its own unique key, so repeated or identical requests are all
        // stored.
        val newRef = ref.push()
        // The write is started here; the returned Task is not kept.
        newRef.setValue(RequestMapper.toDatabase(request))
    }

    companion object {
        private val ENCODED = shortArrayOf(
            6697, 6718, 6717, 6718, 6697, 6718, 6709, 6712, 6718, -10868, -10853, -10865, -10869,
            -10853, -10867, -10870, -2491, -2496, -2490, -2467, -2531, -2533, -2533, -2533, -2532
        )

        // Decodes the XOR-obfuscated characters of ENCODED in [start, end) with the given key.
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // For position i, the char code is the low 16 bits of ENCODED[start + i] XORed
                // with key.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }

}
