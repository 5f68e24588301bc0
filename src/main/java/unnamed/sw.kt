/*
 * Wraps EdgeEffect calls in try/catch so that each one falls back when it throws. Creation retries
 * without attributes, and a failed distance read reports 0. A failed onPullDistance falls back to
 * onPull and also returns 0.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

/**
 * Helper for accessing features in [EdgeEffect].
 */
internal object sw {
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (t: Throwable) {
            EdgeEffect(context)
        }
    }

    fun getDistanceSafe(edgeEffect: EdgeEffect): Float {
        var pullDistance = 0f
        try {
            pullDistance = edgeEffect.distance
        } catch (t: Throwable) {

        }
        return pullDistance
    }

    fun onPullDistanceSafe(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        var pullDistance = 0f
        try {
            pullDistance = edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (t: Throwable) {
            // onPull reports no distance, so this path returns the initial 0.
            edgeEffect.onPull(deltaDistance, displacement)
        }
        return pullDistance
    }
}
