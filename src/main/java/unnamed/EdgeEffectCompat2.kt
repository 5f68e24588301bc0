/*
 * Routes overscroll edge-effect calls by Android version. On API 31 (Android 12) and later it uses
 * the stretch-distance calls through EdgeEffectCompat. Earlier versions get a ThresholdEdgeEffect
 * and plain pull and absorb calls, and report no pull distance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.EdgeEffect

object EdgeEffectCompat2 {

    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectCompat.createEdgeEffect(context, attrs)
        } else {
            ThresholdEdgeEffect(context)
        }
    }

    fun getDistance(edgeEffect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Before API 31 there is no pull distance to report, so 0 is returned.
            EdgeEffectCompat.getDistanceSafe(edgeEffect)
        } else 0f
    }

    fun onAbsorb(edgeEffect: EdgeEffect, velocity: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            edgeEffect.onAbsorb(velocity)
        } else {
            // On older versions an absorb is ignored while the effect is still animating.
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(velocity)
            }
        }
    }

    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectCompat.onPullDistanceSafe(edgeEffect, deltaDistance, displacement)
        } else {
            edgeEffect.onPull(deltaDistance, displacement)
            // Older versions report the whole requested delta as consumed.
            deltaDistance
        }
    }

    fun onRelease(edgeEffect: EdgeEffect, pullDistance: Float) {
        // A ThresholdEdgeEffect is given the pull distance instead of a release call; any other
        // effect is released normally.
        if (edgeEffect is ThresholdEdgeEffect) edgeEffect.accumulateDistance(pullDistance)
        else edgeEffect.onRelease()
    }
}
