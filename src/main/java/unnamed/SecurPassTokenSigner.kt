/*
 * Computes an HMAC-SHA256 of the salt, keyed by the card string, with both encoded as US-ASCII,
 * and returns it as lowercase hex. A null salt raises the malformed-token exception. A missing
 * algorithm or a rejected key becomes SecurPassShaException.
 */
package unnamed

import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassMalformedControlTokenException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassShaException

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SecurPassTokenSigner {
    @Throws(SecurPassMalformedControlTokenException::class, SecurPassShaException::class)
    fun sign(card: String, salt: String?): String {
        val secretKeySpec = SecretKeySpec(StandardCharsets.US_ASCII.encode(card).array(), DIGEST_ALGORITHM)

        if (salt == null) {
            throw SecurPassMalformedControlTokenException()
        }

        val mac: Mac
        try {
            mac = Mac.getInstance(DIGEST_ALGORITHM)
            mac.init(secretKeySpec)
        } catch (e: NoSuchAlgorithmException) {
            throw SecurPassShaException()
        } catch (e: InvalidKeyException) {
            throw SecurPassShaException()
        }

        val bytes = mac.doFinal(StandardCharsets.US_ASCII.encode(salt).array())
        var hex = ""

        for (oneByte in bytes) {
            // Adding 0x100 forces three hex digits, so dropping the first one leaves a zero-padded
            // pair. For example, byte 0x0A gives "10a", then "0a".
            hex += Integer.toString((oneByte.toInt() and 0xFF) + 0x100, 16).substring(1)
        }

        return hex
    }

    companion object {
        private const val DIGEST_ALGORITHM = "HmacSHA256"
    }
}
