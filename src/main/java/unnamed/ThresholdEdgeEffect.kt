/*
 * EdgeEffect that adds up scroll distance fed through accumulateDistance and releases itself once
 * the total passes a threshold derived from 1 dp. Every pull, absorb and release clears the total,
 * so counting restarts after each such event.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import kotlin.math.abs
import androidx.compose.ui.unit.Dp

private class ThresholdEdgeEffect(context: Context) : EdgeEffect(context) {

  /**
   * Computed once at construction from Dp(1), then compared against the running total in the same
   * units as the deltas.
   */
  private val threshold = ur.a(context).K0(Dp(1))
  private var accumulatedDistance: Float = 0f

  // Releases the effect once the accumulated distance exceeds the threshold.
  fun accumulateDistance(delta: Float) {
    accumulatedDistance += delta
    // abs makes movement in either direction count. With a threshold of 2.0, deltas 1.5 then 0.7
    // reach 2.2 and release. The override then clears the total to zero.
    if (abs(accumulatedDistance) > threshold) {
      onRelease()
    }
  }

  override fun onAbsorb(velocity: Int) {
    accumulatedDistance = 0f
    super.onAbsorb(velocity)
  }

  override fun onPull(deltaDistance: Float, displacement: Float) {
    accumulatedDistance = 0f
    super.onPull(deltaDistance, displacement)
  }

  override fun onPull(deltaDistance: Float) {
    accumulatedDistance = 0f
    super.onPull(deltaDistance)
  }

  override fun onRelease() {
    accumulatedDistance = 0f
    super.onRelease()
  }
}
