/*
 * Single-method float mapping of a fraction, implementable as a lambda.
 */
package unnamed

fun interface Interpolator {
    fun interpolate(fraction: Float): Float
}
