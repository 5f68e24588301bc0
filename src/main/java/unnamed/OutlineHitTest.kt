/*
 * Tests whether a point falls inside a clip outline, choosing the test by outline kind. Plain
 * rectangles use a half-open bounds check. Rounded rectangles add an ellipse test in whichever
 * corner box the point lands in, switching to path intersection when corner radii overflow a side.
 * Arbitrary paths are intersected with a tiny square placed around the point.
 */
package unnamed

/**
 * Hit-testing logic — determines whether a point lies within an outline.
 *
 * Each test creates (or reuses a provided) temporary Path.
 */
fun outlineContainsPoint(
    outline: ClipShape,
    x: Float,
    y: Float,
    tmpTouchPointPath: Path2?,
    tmpOpPath: Path2?
): Boolean {
    // With no else branch, this when must cover every ClipShape subtype, so adding a subtype
    // requires a new branch here.
    return when (outline) {
        is ClipShape.RectShape -> {
            rectContainsPoint(outline.rect, x, y)
        }
        is ClipShape.RoundRectShape -> {
            roundRectContainsPoint(
                outline = outline,
                x = x,
                y = y,
                touchPointPath = tmpTouchPointPath,
                opPath = tmpOpPath
            )
        }
        is ClipShape.PathShape -> {
            pathContainsPoint(
                path = outline.path,
                x = x,
                y = y,
                tmpTouchPointPath = tmpTouchPointPath,
                tmpOpPath = tmpOpPath
            )
        }
    }
}

private fun roundRectContainsPoint(
    outline: ClipShape.RoundRectShape,
    x: Float,
    y: Float,
    touchPointPath: Path2?,
    opPath: Path2?
): Boolean {
    val roundRect = outline.roundRect
    if (x < roundRect.left || x >= roundRect.right || y < roundRect.top || y >= roundRect.bottom) {
        return false
    }

    // If adjacent radii exceed a side, the corner boxes would overlap, so the shape is drawn into
    // a path and tested by intersection instead.
    if (!isRoundRectWithinBounds(roundRect)) {
        val roundRectPath = opPath ?: create()
        roundRectPath.addRoundRect(roundRect)

        val result = pathContainsPoint(
            path = roundRectPath,
            x = x,
            y = y,
            tmpTouchPointPath = touchPointPath,
            tmpOpPath = opPath
        )
        return result
    }

    // Top-left corner
    val tlcX = roundRect.left + roundRect.topLeft.x
    val tlcY = roundRect.top + roundRect.topLeft.y
    // Top-right corner
    val trcX = roundRect.right - roundRect.topRight.x
    val trcY = roundRect.top + roundRect.topRight.y
    // Bottom-right corner
    val brcX = roundRect.right - roundRect.bottomRight.x
    val brcY = roundRect.bottom - roundRect.bottomRight.y
    // Bottom-left corner
    val blcY = roundRect.bottom - roundRect.bottomLeft.y
    val blcX = roundRect.left + roundRect.bottomLeft.x

    // A point inside the bounds but in no corner box lies in the straight-edged cross and counts
    // as inside; when several corners match, only the first is tested.
    return when {
        // Top-left
        x < tlcX && y < tlcY -> {
            cornerContainsPoint(x, y, roundRect.topLeft, tlcX, tlcY)
        }
        // Bottom-left
        x < blcX && y > blcY -> {
            cornerContainsPoint(x, y, roundRect.bottomLeft, blcX, blcY)
        }
        // Top-right
        x > trcX && y < trcY -> {
            cornerContainsPoint(x, y, roundRect.topRight, trcX, trcY)
        }
        // Bottom-right
        x > brcX && y > brcY -> {
            cornerContainsPoint(x, y, roundRect.bottomRight, brcX, brcY)
        }
        else -> true
    }
}

/**
 * Ellipse containment test for a rounded corner.
 *
 * (dx/rx)² + (dy/ry)² <= 1
 */
private fun cornerContainsPoint(
    x: Float,
    y: Float,
    cornerRadius: CornerRadius,
    centerX: Float,
    centerY: Float
): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val rx = cornerRadius.x
    val ry = cornerRadius.y
    // Example with radius (10, 10) and center (10, 10): point (2, 2) gives 0.64 + 0.64 = 1.28, so
    // it is outside; point (4, 4) gives 0.72, so it is inside. A zero radius never reaches this
    // test, because its corner box is then empty within the earlier bounds check.
    return (dx * dx) / (rx * rx) + (dy * dy) / (ry * ry) <= 1f
}

private fun rectContainsPoint(rect: Rect2, x: Float, y: Float): Boolean =
        rect.left <= x && x < rect.right && rect.top <= y && y < rect.bottom

/**
 * Test whether a point lies within a custom path.
 *
 * Implicit approach :
 * 1. Build a tiny path represented a point
 * 2. Compute path.op(path, INTERSECT)
 * 3. If the result is empty, the point lies outside the target path
 */
private fun pathContainsPoint(
    path: Path2,
    x: Float,
    y: Float,
    tmpTouchPointPath: Path2?,
    tmpOpPath: Path2?
): Boolean {
    // The point becomes a square 0.01 units wide, centered on (x, y).
    val r = 0.005f
    val touchP = Rect2(
        left = x - r,
        top = y - r,
        right = x + r,
        bottom = y + r
    )
    val reusableTouchPath = tmpTouchPointPath ?: create()
    reusableTouchPath.addRect(touchP)

    // Reuse or create the INTERSECT temp path
    val tmp = tmpOpPath ?: create()
    tmp.combine(
        path,
        reusableTouchPath,
        PathOperation.intersect
    )
    val isEmpty = tmp.isEmpty
    // isEmpty is read first; both temp paths are then reset so that caller-supplied ones start
    // empty on the next test.
    tmp.reset()
    reusableTouchPath.reset()

    return !isEmpty
}

/**
 * For example, width 100 with topLeft.x 60 and topRight.x 50 sums to 110, which fails and sends
 * the caller to the path fallback.
 */
private fun isRoundRectWithinBounds(rrect: RoundRect): Boolean {
    return (rrect.topLeft.x + rrect.topRight.x) <= rrect.width &&
            (rrect.bottomLeft.x + rrect.bottomRight.x) <= rrect.width &&
            (rrect.topLeft.y + rrect.bottomLeft.y) <= rrect.height &&
            (rrect.topRight.y + rrect.bottomRight.y) <= rrect.height
}
