/*
 * A drawing-path contract. It builds geometry with move, line, quadratic and cubic segments, each
 * in an absolute and a relative form, and it adds rectangles and other paths. It also queries
 * emptiness, convexity and bounds, and it combines two paths with an integer operation that
 * reports success as a Boolean. Offsets are passed as Long values, and addPath defaults to
 * Offset.zero.
 */
package unnamed

interface Path2 {
    fun isConvex(): Boolean
    fun isEmpty(): Boolean
    fun addPath(path: Path2, offset: Long = Offset.zero)
    fun reset()
    fun setFillType(fillType: Int)
    fun moveTo(x: Float, y: Float)
    fun relativeMoveTo(dx: Float, dy: Float)
    fun lineTo(x: Float, y: Float)
    fun relativeLineTo(dx: Float, dy: Float)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun relativeQuadTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun cubicTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    )
    fun relativeCubicTo(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float
    )
    fun addRect(rect: Rect2)
    fun addRoundRect(roundRect: RoundRect)
    fun transform(matrix: RoundRect)
    fun close()
    fun getBounds(): Rect2
    fun combine(path1: Path2, path2: Path2, operation: Int): Boolean
    fun translate(offset: Long)

    /**
     * This empty companion lets extension functions be declared on Path2.Companion.
     */
    companion object
}
