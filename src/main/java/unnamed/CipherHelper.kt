package unnamed

interface CipherHelper {
    /**
     * Encrypts a clear text.
     *
     * @param clearText The text to encrypt.
     * @return The encrypted text.
     */
    fun encryptToString(clearText: ByteArray): String

    /**
     * Takes a String where encryptToString takes bytes; both return a String.
     */
    fun encryptText(clearText: String): String

    /**
     * Decodes a text to a [ByteArray]
     *
     * @param encoded encoded text
     * @return The decoded text.
     */
    fun decode(encoded: String): ByteArray
}
