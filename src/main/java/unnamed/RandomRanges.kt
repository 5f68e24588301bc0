package unnamed

/**
 * Check that range is not empty. Throws [IllegalArgumentException] if the range is empty.
 *
 * @param from the start of the range.
 * @param until the non-inclusive end of the range.
 */
fun checkDoubleRange(from: Double, until: Double) {
    // Equal bounds are rejected too, because the range is half-open: [2.0, 2.0) holds no value.
    require(until > from) { emptyRangeMessage(from, until).toString() }
}

fun checkIntRange(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until).toString() }
}

/** Returns `⌊log2(value)⌋` for the positive [value]. */
fun floorLog2(value: Int): Int = Int.SIZE_BITS - 1 - value.countLeadingZeroBits()

/**
 * Returns the [bitCount] of high-order bits of [value]. The [bitCount] must be in range `0..32`
 * inclusive.
 */
fun takeHighBits(value: Int, bitCount: Int): Int = value ushr (Int.SIZE_BITS - bitCount) and (-bitCount shr (Int.SIZE_BITS - 1))

fun emptyRangeMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
