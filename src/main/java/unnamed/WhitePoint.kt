package unnamed

/**
 * y must be nonzero; (0.25, 0.5) gives xyz [0.5, 1, 0.5].
 */
data class WhitePoint(val x: Float, val y: Float) {
    // XYZ values of this chromaticity, normalized so that Y = 1
    val xyz: FloatArray
        get() = floatArrayOf(x/y, 1f, (1f-x-y)/y)
}
