/*
 * Packs float width and height bits into one Long and derives a half-size offset or a rectangle at
 * the origin from such a packed size.
 */
package unnamed

fun packSize(width: Float, height: Float): Long =
    Size2.toPackedValue(width.toBits().toLong().shl(32) or (height.toBits().toLong() and 0xFFFFFFFFL))

fun centerOffset(center: Long): Long = packOffset(Size2.getWidth(center) / 2f, Size2.getHeight(center) / 2f)

fun toStyledSpan(size: Long): Rect2 = RectFactory.rectFromOffsetAndSize(Offset.Zero, size)
