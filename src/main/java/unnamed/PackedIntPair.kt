package unnamed

/**
 * Represents a pair of ints stored as packed values within a long.
 *
 * The [PackedIntPair] is a wrapper over a primitive [Long] value, which can hold pair of two different integer values.
 * Stored ints reach a range of [Int.MIN_VALUE] to [Int.MAX_VALUE].
 */
@JvmInline
value class PackedIntPair(private val packed: Long) {

    // High 32 bits.
    val x: Int get() = (packed shr 32).toInt()

    // Low 32 bits.
    val y: Int get() = (packed and 0xFFFFFFFFL).toInt()

    /**
     * Lets a pair be destructured: val (a, b) = pair gives x, the high half, then y.
     */
    operator fun component1(): Int = x

    operator fun component2(): Int = y

    /**
     * Value classes get no generated copy, so both halves are re-packed here.
     */
    fun copy(x: Int = this.x, y: Int = this.y): PackedIntPair = packedIntPairOf(x, y)

    override fun toString(): String = "($x, $y)"

    companion object {
        val zero = packedIntPairOf(0, 0)
    }
}
