package unnamed

import java.security.MessageDigest

/**
 * SHA-256 of a text, encoded by [base64Codec]: the same input always gives the same key, so user
 * identifiers can name preferences and caches without being stored in clear.
 */
class HashComputer(private val base64Codec: CipherHelper) {

    fun compute(value: String): String =
        base64Codec.encryptToString(MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)))
}
