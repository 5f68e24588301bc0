/*
 * Recasts width and height bounds as main-axis and cross-axis bounds, so layout code can treat
 * rows and columns alike. Converting back with the same orientation gives the bounds back.
 */
package unnamed

data class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    val crossAxisMax: Int,
) {
    /**
     * Horizontal reads width as the main axis. For example, minWidth 10 and maxHeight 50 give
     * mainAxisMin 10 and crossAxisMax 50, and Vertical swaps the pairs.
     */
    constructor(constraints: Constraints, orientation: Orientation) : this(
        mainAxisMin = if (orientation == Orientation.Horizontal) constraints.minWidth else constraints.minHeight,
        mainAxisMax = if (orientation == Orientation.Horizontal) constraints.maxWidth else constraints.maxHeight,
        crossAxisMin = if (orientation == Orientation.Horizontal) constraints.minHeight else constraints.minWidth,
        crossAxisMax = if (orientation == Orientation.Horizontal) constraints.maxHeight else constraints.maxWidth,
    )

    fun toConstraints(orientation: Orientation): Constraints {
        return if (orientation == Orientation.Horizontal) {
            PaddingFactory.createConstraints(mainAxisMin, mainAxisMax, crossAxisMin , crossAxisMax)
        } else {
            // Vertical passes the cross-axis pair first, mirroring the constructor, which read
            // width as the cross axis in that orientation.
            PaddingFactory.createConstraints(crossAxisMin , crossAxisMax, mainAxisMin, mainAxisMax)
        }
    }
}
