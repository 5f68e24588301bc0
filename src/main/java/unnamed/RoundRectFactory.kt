/*
 * Builds RoundRect values from bounds and corner radii, where each corner radius is a Long holding
 * an x and a y part. Also tests whether all corners share one circular radius.
 */
package unnamed

/**
 * Packs the two radii once and gives that same value to all four corners; the corners are
 * elliptical when radiusX and radiusY differ.
 */
fun ofRadii(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float): RoundRect {
    val radius = packFloats(radiusX, radiusY)
    return RoundRect(
        left = left, top = top, right = right, bottom = bottom,
        topLeft = radius, topRight = radius,
        bottomRight = radius, bottomLeft = radius,
    )
}

/**
 * Takes the bounds from rect and each corner's packed radius unchanged.
 */
fun ofCorners(
    rect: Rect2,
    topLeft: Long,
    topRight: Long,
    bottomRight: Long,
    bottomLeft: Long,
): RoundRect {
    return RoundRect(
        rect.left, rect.top, rect.right, rect.bottom,
        topLeft, topRight, bottomRight, bottomLeft,
    )
}

/**
 * Splits cornerRadius into its x and y parts, and ofRadii packs them again for every corner.
 */
fun ofCornerRadius(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect {
    return ofRadii(
        left = left, top = top, right = right, bottom = bottom,
        radiusX = RadiusUnpacker.getX(cornerRadius),
        radiusY = RadiusUnpacker.getY(cornerRadius),
    )
}

/**
 * True only when all eight radius parts equal the top-left x radius. Four equal corners with x 4
 * and y 8 therefore return false, and so does any NaN part.
 */
fun RoundRect.hasUniformCorners(): Boolean {
    return RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getY(topLeft) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getX(topRight) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getY(topRight) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getX(bottomRight) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getY(bottomRight) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getX(bottomLeft) &&
            RadiusUnpacker.getX(topLeft) == RadiusUnpacker.getY(bottomLeft)
}
