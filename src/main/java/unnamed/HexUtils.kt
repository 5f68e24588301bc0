/*
 * Encodes each byte as two uppercase hex digits, high nibble first, so 0x3C gives "3C".
 */
package unnamed

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

internal fun ByteArray.bytesToHex(): String {
    val buffer = StringBuffer()
    forEach { b ->
        buffer.append(HEX_DIGITS[b.toInt() and 0xf0 ushr 4])
        buffer.append(HEX_DIGITS[b.toInt() and 0xf])
    }
    return buffer.toString()
}
