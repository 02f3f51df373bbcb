package com.apps.sensibilidade20.core.billing

import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play Billing purchase by verifying its signature against a Base64 public key. All
 * algorithm names and messages are kept masked in STRING_DATA.
 */
class Security {
    /**
     * Verifies that the data was signed with the given signature.
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData the signed string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     */
    @Throws(IOException::class)
    fun verifyPurchase(
        base64PublicKey: String?,
        signedData: String,
        signature: String?
    ): Boolean {
        // An empty or null input is treated as unverified and returns false. It never throws in
        // this case, and no key parsing is attempted.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
            TextUtils.isEmpty(signature)
        ) {
            return false
        }

        val key = generatePublicKey(base64PublicKey) ?: return false
        return verify(key, signedData, signature)
    }

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IOException if the key specification is invalid
     */
    @Throws(IOException::class)
    fun generatePublicKey(encodedPublicKey: String?): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory: KeyFactory = KeyFactory.getInstance(decode(128, 131, 26850))
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(decode(158, 208, 23585), e)
        } catch (e: InvalidKeySpecException) {
            val msg = decode(131, 158, 20974) + e.message
            throw IOException(msg, e)
        }
    }

    /**
     * Verifies that the signature matches the computed signature on the data.
     * Returns true if the data is correctly signed.
     *
     * @param publicKey public key used for verifying
     * @param signedData signed data
     * @param signature signature of the data
     * @return true if the data and signature match
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String?): Boolean {
        // Bad Base64 throws IllegalArgumentException. That case and a null signature both return
        // false, before any Signature object is created.
        val signatureBytes: ByteArray = try {
            if (signature == null) {
                return false
            }
            Base64.decode(signature, Base64.DEFAULT) ?: return false
        } catch (e: IllegalArgumentException) {
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance(decode(0, 11, -27773))
            signatureAlgorithm.initVerify(publicKey)
            // The bytes must match what was signed, so the data is encoded as UTF-8. A different
            // charset would fail for any non-ASCII content.
            signatureAlgorithm.update(signedData.toByteArray(charset = Charsets.UTF_8))
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(decode(69, 128, -31974), e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(decode(24, 69, -26200), e)
        } catch (e: SignatureException) {
            return false
        }

    }

    companion object {
        private val STRING_DATA = shortArrayOf(
            -27696, -27701, -27710, -27726, -27660, -27670, -27657, -27669, -27695, -27696, -27710,
            -21973, -21975, -21960, -22002, -21963, -21960, -21975, -21953, -21916, -21918, -21918, -21918, -21915,
            -26143, -26170, -26146, -26167, -26172, -26175, -26164, -26232, -26152, -26147, -26166, -26172, -26175,
            -26165, -26232, -26173, -26163, -26159, -26232, -26162, -26169, -26150, -26232, -26149, -26175, -26161,
            -26170, -26167, -26148, -26147, -26150, -26163, -26232, -26146, -26163, -26150, -26175, -26162, -26175,
            -26165, -26167, -26148, -26175, -26169, -26170, -31909, -31882, -31875, -31883, -31896, -31885, -31890,
            -31886, -31881, -31942, -31876, -31883, -31896, -31942, -31895, -31885, -31875, -31884, -31877, -31890,
            -31889, -31896, -31873, -31942, -31892, -31873, -31896, -31885, -31876, -31885, -31879, -31877, -31890,
            -31885, -31883, -31884, -31942, -31884, -31883, -31890, -31942, -31876, -31883, -31889, -31884, -31874,
            -31968, -31942, -31927, -31918, -31909, -31957, -31891, -31885, -31890, -31886, -31928, -31927, -31909,
            26800, 26801, 26787, 20903, 20864, 20888, 20879, 20866, 20871, 20874, 20942, 20869, 20875, 20887, 20942,
            20893, 20894, 20875, 20877, 20871, 20872, 20871, 20877, 20879, 20890, 20871, 20865, 20864, 20948, 20942,
            23648, 23629, 23622, 23630, 23635, 23624, 23637, 23625, 23628, 23553, 23623, 23630, 23635, 23553, 23622,
            23620, 23631, 23620, 23635, 23616, 23637, 23624, 23631, 23622, 23553, 23633, 23636, 23619, 23629, 23624,
            23618, 23553, 23626, 23620, 23640, 23553, 23631, 23630, 23637, 23553, 23623, 23630, 23636, 23631, 23621,
            23579, 23553, 23667, 23666, 23648, 25035, 25041, 25055, 25046, 25053, 25052, 25084, 25049, 25036, 25049,
            31810, 31811, 31825, -30507, -30514, -30521, -30537, -30479, -30481, -30478, -30482, -30508, -30507, -30521
        )
        private val KEY_FACTORY_ALGORITHM = decode(218, 221, 31760)
        private val SIGNATURE_ALGORITHM = decode(221, 232, -30586)

        // Rebuilds a string from the XOR-masked characters stored in STRING_DATA.
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = Char((STRING_DATA[start + i].toInt() xor key) and 0xFFFF)
            }
            return String(chars)
        }
    }

}
