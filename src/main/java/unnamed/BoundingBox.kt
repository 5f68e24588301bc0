package unnamed

/**
 * Where a recognised text sits in the analysed image, in pixels; all zero when the recogniser
 * gave no rectangle.
 */
data class BoundingBox(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
    val centerX: Int = 0,
    val centerY: Int = 0,
    val exactCenterX: Float = 0f,
    val exactCenterY: Float = 0f
)
