/*
 * Reads and writes a RenderNode's ambient and spot shadow colors, passing each call straight to
 * the node's own properties as ARGB ints.
 */
package unnamed

import android.view.RenderNode

object ShadowColorAccessor {
    fun getAmbientShadowColor(renderNode: RenderNode): Int {
        return renderNode.ambientShadowColor
    }

    fun setAmbientShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.ambientShadowColor = color
    }

    fun getSpotShadowColor(renderNode: RenderNode): Int {
        return renderNode.spotShadowColor
    }

    fun setSpotShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.spotShadowColor = color
    }
}
