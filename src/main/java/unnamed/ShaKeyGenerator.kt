/*
 * Configures the AbstractPasswordEncryptor parent with SHA-256 hashing, padding built by
 * randomString(20) and a public key loaded from the configured smartWithdrawalCertificate path,
 * while the other constructor helpers pass straight to the parent.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPasswordEncryptor
import java.io.InputStream
import java.security.Key

class ShaKeyGenerator(
    private val config: AppConfiguration,
    base64: CipherHelper,
    randomManager: RandomUtils,
    loadResource: (String) -> InputStream
) : AbstractPasswordEncryptor(
    hashAlgorithm = "SHA-256",
    base64 = base64,
    randomManager = randomManager,
    loadResource = loadResource
) {

    override fun randomPadding(): String = randomString(20)

    override fun resolveKey(): Key {
        val filePath = config.environment.cyberConfig.smartWithdrawalCertificate
        return loadPublicKey(filePath)
    }
}
