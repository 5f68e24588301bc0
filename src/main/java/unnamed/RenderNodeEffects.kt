/*
 * Removes any render effect from a RenderNode by setting it to null.
 */
package unnamed

import android.graphics.RenderNode

internal object RenderNodeEffects {
    fun clearRenderEffect(renderNode: RenderNode, effect: RenderEffectSpec?) {
        renderNode.setRenderEffect(null)
    }
}
