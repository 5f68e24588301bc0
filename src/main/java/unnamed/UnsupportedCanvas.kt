/*
 * A `Canvas2` that refuses every operation it overrides, whether drawing, clipping, transforming,
 * depth toggling or save/restore, by throwing `UnsupportedOperationException`. It keeps no state
 * and never inspects its arguments. Any code path that reaches this canvas fails at its first call
 * instead of drawing nothing silently.
 */
package unnamed

class UnsupportedCanvas : Canvas2 {
    override fun clipPath(path: Path2, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * The exception is thrown before `image`, `paint` or any packed `Long` argument is read, so
     * bad arguments give the same failure as good ones.
     */
    override fun drawImageRect(
        image: Sized,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: PaintState,
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: PaintState,
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: Sized, topLeftOffset: Long, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(start: Long, end: Long, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: PaintState,
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path2, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    /**
     * The matrix array is neither read nor checked for length.
     */
    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    /**
     * Both `drawRect` overloads, bounds-based and coordinate-based, fail the same way, so
     * switching between them changes nothing.
     */
    override fun drawRect(bounds: Rect2, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(center: Long, radius: Float, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintState) {
        throw UnsupportedOperationException()
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * `enableZ` and `disableZ` both throw, so no depth mode can be toggled.
     */
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Because `save` throws, a caller bracketing work with `save`/`restore` fails at `save` and
     * never reaches `restore`.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }
}
