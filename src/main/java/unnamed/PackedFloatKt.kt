package unnamed

/**
 * Creates a packed [Long] value with [distance] in the high 32 bits and [isInLayer]
 * as the low bit flag.
 */
private fun pack(distance: Float, isInLayer: Boolean): Long {
    // Distance bits fill the high 32 bits and the flag is bit 0, e.g. true gives low word 1.
    return PackedValue.of((if (isInLayer) 1L else 0L) and 0xFFFFFFFFL or (distance.toBits().toLong() shl 32))
}


fun packFloatFlag(distance: Float, isInLayer: Boolean): Long = pack(distance, isInLayer)
