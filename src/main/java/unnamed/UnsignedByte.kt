/*
 * Wraps a Byte read as 0..255: byte -1 prints 255 and compares greater than 1.
 */
package unnamed

@JvmInline
value class UnsignedByte(private val data: Byte) : Comparable<UnsignedByte>{

    override fun toString(): String {
        return data.toUByte().toString()
    }

    override fun compareTo(other: UnsignedByte): Int {
        return data.toUByte().compareTo(other.data.toUByte());
    }

    companion object
}
