/*
 * Encrypts passwords with RSA PKCS#1 v1.5 padding under the public key of the certificate at
 * filePath, using US-ASCII bytes and no digest.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import java.io.InputStream
import java.security.Key
import unnamed.CipherHelper
import unnamed.RandomUtils
import kotlin.text.Charsets

class Pkcs1PasswordEncryptor(
    private var filePath: String,
    base64: CipherHelper,
    randomManager: RandomUtils,
    loadResource: (String) -> InputStream
) : AbstractPasswordEncryptor(
    encryptionAlgorithm = "RSA/ECB/PKCS1Padding",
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
