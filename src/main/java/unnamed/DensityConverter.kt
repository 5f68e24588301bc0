/*
 * Converts a pixel measure to density-independent units, as floats.
 */
package unnamed

interface DensityConverter {
    fun toDp(pixels: Float): Float
}
