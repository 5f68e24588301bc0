/*
 * Declares one suspending fling call on DensityConverter taking a Float.
 */
package unnamed

interface FlingBehaviorSource {
    suspend fun DensityConverter.performFling(initialVelocity: Float): Float
}
