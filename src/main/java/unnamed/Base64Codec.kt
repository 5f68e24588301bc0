package unnamed

import android.util.Base64

/**
 * The [CipherHelper] of the app: Base64 without line breaks (header values, pinned keys, hashes).
 */
object Base64Codec : CipherHelper {

    override fun encryptToString(clearText: ByteArray): String = Base64.encodeToString(clearText, Base64.NO_WRAP)

    override fun encryptText(clearText: String): String = encryptToString(clearText.toByteArray(Charsets.UTF_8))

    override fun decode(encoded: String): ByteArray = Base64.decode(encoded, Base64.NO_WRAP)
}
