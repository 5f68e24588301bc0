package unnamed

/**
 * Maps this value linearly from [fromStart]..[fromEnd] onto [toStart]..[toEnd]; values outside the
 * first range land outside the second one in the same proportion.
 */
fun Float.remapRange(fromStart: Float, fromEnd: Float, toStart: Float, toEnd: Float): Float =
    toStart + (this - fromStart) / (fromEnd - fromStart) * (toEnd - toStart)
