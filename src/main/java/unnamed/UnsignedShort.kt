/*
 * Wraps a Short and reads it as unsigned, 0 to 65535, for ordering and text.
 */
package unnamed

@JvmInline
value class UnsignedShort(private val data: Short) : Comparable<UnsignedShort> {

    /**
     * Masking with 0xFFFF turns Short -1 into 65535, so it sorts above 1.
     */
    override fun compareTo(other: UnsignedShort): Int =
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()

    companion object
}
