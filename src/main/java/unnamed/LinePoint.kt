package unnamed

/** A point of a line chart, in data units or, once laid out, in pixels. */
data class LinePoint(val x: Float, val y: Float)
