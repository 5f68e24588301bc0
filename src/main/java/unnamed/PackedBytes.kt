/*
 * Packs three byte values into one Int, lowest first, and destructures it back. Each value must
 * lie in 0..255 or it spills into the next byte. For example, pack(1, 2, 3) is 0x030201 and reads
 * back as (1, 2, 3).
 */
package unnamed

internal fun pack(byte1: Int, byte2: Int, byte3: Int): Int {
    return byte1 or
        (byte2 shl 8) or
        (byte3 shl 16)
}

internal operator fun Int.component1(): Int = this.lowByte()

internal operator fun Int.component2(): Int = this.middleByte()

internal operator fun Int.component3(): Int = this.highByte()

private fun Int.lowByte(): Int = this and 0xff

private fun Int.middleByte(): Int = this shr 8 and 0xff

private fun Int.highByte(): Int = this shr 16 and 0xff
