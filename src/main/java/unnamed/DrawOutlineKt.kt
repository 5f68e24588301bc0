package unnamed
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Helper function to draw a [ClipShape] to the drawing area with a [Brush]
 *
 * @param outline [ClipShape] to draw into the DrawScope
 * @param brush [Brush] used to fill the shape.
 * @param alpha Opaqueness of the brush
 * @param style Whether or not to fill or stroke the provided outline
 * @param colorFilter ColorFilter to apply to the outline when drawn into the
 * destination
 */
fun DrawScope.drawOutline(
    outline: ClipShape,
    brush: Brush,
    alpha: Float = 1.0f,
    style: NonInstantiable = Fill,
    colorFilter: ColorFilterHolder? = null,
    blendMode: Int = DrawScope.DefaultBlendMode
) {
    // The when covers each ClipShape subtype; rectangles and rounded rectangles are drawn
    // directly, everything else as a path.
    when (outline) {
        is ClipShape.RectShape -> {
            // The rect's left/top and width/height are each packed into a Long for drawRect.
            drawRect(brush, outline.rect.topLeft(), outline.rect.size(), alpha, style,
                    colorFilter, blendMode)
        }
        is ClipShape.RoundRectShape -> {
            val roundRect = outline.roundRect
            val path = outline.path
            // With no path, the rounded rect is drawn from its bounds plus one radius, the
            // bottom-left corner's x value; the other corners' radii are not read.
            if (path == null) {
                val radius = roundRect.bottomLeftRadius.x
                drawRoundRect(
                    brush,
                    roundRect.topLeft(),
                    roundRect.size(),
                    packFloats(radius),
                    alpha,
                    style,
                    colorFilter,
                    blendMode
                )
            } else {
                // A non-null path takes priority over the rounded-rect bounds.
                drawPath(path, brush, alpha, style, colorFilter, blendMode)
            }
        }
        is ClipShape.PathShape -> {
            drawPath(outline.path, brush, alpha, style, colorFilter, blendMode)
        }
    }
}

/**
 * Helper function to draw [ClipShape] to the drawing area
 *
 * @param outline [ClipShape] to draw into the DrawScope
 * @param color Color used fill will fill the shape
 * @param alpha Opaqueness of the color
 * @param style Whether or not to fill or stroke the provided outline
 * @param colorFilter ColorFilter to apply to the outline when drawn into the
 * destination
 */
fun DrawScope.drawOutlineColor(
    outline: ClipShape,
    color: Long,
    alpha: Float = 1.0f,
    style: NonInstantiable = Fill,
    colorFilter: ColorFilterHolder? = null,
    blendMode: Int = DrawScope.DefaultBlendMode
) {
    // Same dispatch as drawOutline, filling with a single packed color instead of a brush.
    when (outline) {
        is ClipShape.RectShape -> {
            drawRect(
                color, outline.rect.topLeft(), outline.rect.size(), alpha,
                style, colorFilter, blendMode)
        }
        is ClipShape.RoundRectShape -> {
            val roundRect = outline.roundRect
            val path = outline.path
            if (path == null) {
                // As above, only the bottom-left x radius is read.
                val radius = roundRect.bottomLeftRadius.x
                drawRoundRect(
                    color,
                    roundRect.topLeft(),
                    roundRect.size(),
                    packFloats(radius),
                    style,
                    alpha,
                    colorFilter,
                    blendMode
                )
            } else {
                // A non-null path again takes priority over the bounds.
                drawPath(path, color, alpha, style, colorFilter, blendMode)
            }
        }
        is ClipShape.PathShape -> {
            drawPath(outline.path, color, alpha, style, colorFilter, blendMode)
        }
    }
}

/**
 * Returns true if all four corners share the same x radius and the same y radius.
 */
private fun RoundRect.hasSameCornerRadius(): Boolean {
    // Check for uniform corner radius
    val sameRadiusX = bottomLeftRadius.x == bottomRightRadius.x &&
            bottomRightRadius.x == topRightRadius.x &&
            topRightRadius.x == topLeftRadius.x
    // Radii are compared with exact float equality, so values differing only by rounding count as
    // different.
    val sameRadiusY = bottomLeftRadius.y == bottomRightRadius.y &&
            bottomRightRadius.y == topRightRadius.y &&
            topRightRadius.y == topLeftRadius.y
    // True only when both the x radii and the y radii all match.
    return sameRadiusX && sameRadiusY
}

/**
 * Helper function to return the size of the rect
 */
private fun Rect2.size(): Long { return packSize(width, height) }

/**
 * Helper function to return the size of the rounded rect
 */
private fun RoundRect.size(): Long { return packSize(width, height) }

/**
 * Helper function to return the top left position of the rect
 */
private fun Rect2.topLeft(): Long { return packOffset(left, top) }

/**
 * Helper function to return the top left position of the rounded rect bounds
 */
private fun RoundRect.topLeft(): Long { return packOffset(left, top) }
