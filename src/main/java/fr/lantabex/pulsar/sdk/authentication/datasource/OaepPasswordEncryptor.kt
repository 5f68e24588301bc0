/*
 * Encrypts passwords with RSA OAEP (SHA-1, MGF1) under the public key of the certificate at
 * filePath, using US-ASCII bytes and no digest.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import java.io.InputStream
import java.security.Key
import unnamed.CipherHelper
import unnamed.RandomUtils
import kotlin.text.Charsets

class OaepPasswordEncryptor(
    private var filePath: String,
    base64: CipherHelper,
    randomManager: RandomUtils,
    loadResource: (String) -> InputStream
) : AbstractPasswordEncryptor(
    encryptionAlgorithm = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding",
    passwordCharset = Charsets.US_ASCII,
    base64 = base64,
    randomManager = randomManager,
    loadResource = loadResource
) {
    /**
     * Called once, when the cipher is first needed.
     */
    override fun resolveKey(): Key = loadPublicKey(filePath)
}
