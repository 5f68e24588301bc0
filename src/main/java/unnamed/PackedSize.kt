/*
 * Stores width in the upper 32 bits and height in the lower 32 bits of one Long. Unspecified reads
 * as 0 x 0.
 */
package unnamed

@JvmInline
internal value class PackedSize(val packedValue: Long) {

    val height: Int get() = (packedValue and 0xFFFFFFFFL).toInt()
    val width: Int get() = (packedValue shr 32).toInt()

    companion object {
        val Unspecified = PackedSize(0L)
    }

    override fun toString(): String = "$width x $height"
}
