/*
 * Measures a path's length and copies the segment between two distances into another path.
 */
package unnamed

interface PathMeasurer {
    fun setPath(path: Path2?, forceClosed: Boolean)
    fun getSegment(startDistance: Float, stopDistance: Float, destination: Path2, startWithMoveTo: Boolean): Boolean
    val length: Float
}
