/*
 * Declares placing constrained children and checking whether a measurables list matches.
 */
package unnamed

internal interface LayoutMeasurer {
    fun placeChildren(measurable: Measurable, measurables: List<ConstrainedMeasurable>)
    fun matchesMeasurables(measurables: List<ConstrainedMeasurable>): Boolean
}
