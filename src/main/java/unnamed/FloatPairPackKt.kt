package unnamed

/**
 * Packs two Floats into a single [PackedFloats] value.
 *
 * @param x Float that is encoded into the upper 32 bits.
 * @param y Float that is encoded into the lower 32 bits.
 */
fun packFloats(x: Float, y: Float = x): PackedFloats {
    // The mask stops y's sign-extended bits from toLong overwriting x's upper 32 bits.
    return PackedFloats((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL))
}
