/*
 * Encrypts a password for transmission. The padding and password bytes, plus an optional hash of
 * both, go through one public-key cipher and are then encoded by the CipherHelper. Subclasses
 * choose the algorithm and supply the key through resolveKey, which loadPublicKey can serve from
 * an X.509 certificate resource.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import java.io.InputStream
import java.nio.charset.Charset
import java.security.Key
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.security.cert.X509Certificate
import unnamed.CipherHelper
import unnamed.RandomUtils
import kotlin.text.Charsets

abstract class AbstractPasswordEncryptor(
    private val encryptionAlgorithm: String = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding",
    private val passwordCharset: Charset = Charsets.UTF_8,
    private val hashAlgorithm: String? = null,
    private val base64: CipherHelper,
    randomManager: RandomUtils,
    private val loadResource: (String) -> InputStream
) : AbstractPaddingSource(randomManager) {
    /**
     * The cipher is built and initialised on first use, so resolveKey runs once and a missing
     * certificate surfaces at the first encrypt rather than at construction; the same Cipher
     * instance is then reused.
     */
    private val cipher by lazy {
        Cipher.getInstance(encryptionAlgorithm)
            .apply { init(Cipher.ENCRYPT_MODE, resolveKey()) }
    }

    protected fun toBase64(input: ByteArray): String = base64.encryptToString(input)
    protected fun applyCipher(input: ByteArray): ByteArray = cipher.doFinal(input)

    // Empty when no hash algorithm is configured
    protected fun digest2(input: ByteArray): ByteArray =
        hashAlgorithm
            ?.let { MessageDigest.getInstance(it) }
            ?.digest(input)
            ?: ByteArray(0)

    // Ciphers padding + password followed by the digest of both, then encodes the result
    override fun encrypt(password: String, padding: String): String {
        val passwordBytes = password.toByteArray(passwordCharset)
        val paddingBytes = padding.toByteArray(passwordCharset)
        // With hashAlgorithm null the digest is empty, so the plaintext is only padding then
        // password: ten digits plus an eight-character ASCII password gives 18 bytes.
        val digest = digest2(paddingBytes + passwordBytes)
        return (paddingBytes + passwordBytes + digest)
            .let(::applyCipher)
            .let(::toBase64)
    }

    /**
     * A null path throws IllegalStateException before any resource is opened; the stream is closed
     * once the certificate is parsed.
     */
    fun loadPublicKey(filePath: String?): Key = (filePath
        ?.let { loadResource(filePath).use(X509Certificate::getInstance) }
        ?: throw IllegalStateException("Missing certificate"))
        .publicKey

    abstract fun resolveKey(): Key
}
