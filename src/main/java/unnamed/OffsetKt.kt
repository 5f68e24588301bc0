package unnamed

/**
 * Returns a [zca] with [x] packed into the upper and [y] into the lower 32 bits.
 */
fun offsetOf(x: Float, y: Float): zca {
    val xBits = x.toBits().toLong()
    // Masking stops a negative y from sign-extending over the x bits in the upper half.
    return zca((y.toBits().toLong() and 0xffffffffL) or (xBits shl 32))
}
