package unnamed

/**
 * Masking scaleY to 32 bits stops the sign extension of negative values from overwriting the
 * scaleX half.
 */
fun scale(scaleX: Float, scaleY: Float): ScaleFactor {
    // Packs the bits of scaleX into the high half and those of scaleY into the low half
    return ScaleFactor(
        (scaleX.toBits().toLong() shl 32)
            .or(scaleY.toBits().toLong() and 0xFFFFFFFFL)
    )
}

/**
 * Returns a Size after applying the [ScaleFactor] [scaleFactor] on the given Size
 */
fun scale(size: Long, scaleFactor: ScaleFactor): Long = DimensionUtils
    .packSize(
        SizeUtils
            .getWidth(size) * scaleFactor
            .scaleX,
        SizeUtils
            .getHeight(size) * scaleFactor
            .scaleY
    )
