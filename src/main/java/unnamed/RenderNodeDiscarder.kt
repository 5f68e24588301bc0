/*
 * Keeps the API 29 discardDisplayList call in its own non-inlined object, for callers that check
 * the API level first.
 */
package unnamed

import android.os.Build
import android.view.RenderNode
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
internal object RenderNodeDiscarder {
    @DoNotInline
    fun discardDisplayList(renderNode: RenderNode) {
        renderNode.discardDisplayList()
    }
}
