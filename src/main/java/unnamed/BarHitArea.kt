package unnamed

/** The horizontal pixel range, ends included, that selects one bar pair of a [BarChartView]. */
internal data class BarHitArea(val start: Int, val end: Int)

/** The largest of the values, or 0 when there are none. */
internal fun List<Float>.maxValue(): Float = maxOrNull() ?: 0f

/** The smallest of the values, or 0 when there are none. */
internal fun List<Float>.minValue(): Float = minOrNull() ?: 0f
