/*
 * Describes an animation over AnimationVector values by its duration, value and velocity at a play
 * time in nanoseconds, and whether it runs forever.
 */
package unnamed
import androidx.compose.animation.core.AnimationVector

interface AnimationSpec<V : AnimationVector> {
  fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long

  fun getValueFromNanos(
      playTimeNanos: Long,
      initialValue: V,
      targetValue: V,
      initialVelocity: V
  ): V

  fun getVelocityFromNanos(
      playTimeNanos: Long,
      initialValue: V,
      targetValue: V,
      initialVelocity: V
  ): V

  fun isInfinite(): Boolean

  /**
   * Asks for the value at the full duration, so the result is the value where the animation ends.
   */
  fun animate(initialValue: V, targetValue: V, initialVelocity: V): V {
    return getValueFromNanos(
        getDurationNanos(initialValue, targetValue, initialVelocity),
        initialValue,
        targetValue,
        initialVelocity
    )
  }
}
