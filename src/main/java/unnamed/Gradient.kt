/*
 * Holds a tilt together with color and position arrays for a gradient.
 */
package unnamed

class Gradient(val tilt: Float, val colors: IntArray, val positions: FloatArray)
