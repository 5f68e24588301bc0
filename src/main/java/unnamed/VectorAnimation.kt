/*
 * Contract for an animation over FloatVector2 values: its end value, its value and velocity at a
 * play time in nanoseconds, and its duration.
 */
package unnamed

public interface VectorAnimation<V : FloatVector2> {
  val speedMultiplier: Float

  fun targetValue(initialValue: V, initialVelocity: V): V

  fun valueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V

  fun velocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V

  fun durationNanos(initialValue: V, initialVelocity: V): Long
}
