/*
 * Clamps an offset into a rectangle one axis at a time. For example, x 5 with left 10 and right 20
 * becomes 10.
 */
package unnamed

object OffsetClamper {
    fun clampOffset(offset: Offset2, rect: Rect2): Offset2 {
        return clampToRect(offset, rect)
    }
    private fun clampToRect(offset: Offset2, rect: Rect2) = packOffset(
        x = if (offset.x < rect.left) rect.left else if (offset.x > rect.right) rect.right else offset.x,
        y = if (offset.y < rect.top) rect.top else if (offset.y > rect.bottom) rect.bottom else offset.y
    )
}
