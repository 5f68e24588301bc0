/*
 * No-op function object over d, used as GraphicsLayerDefaults.layerBlock; it never reads its
 * scope.
 */
package unnamed

import androidx.compose.ui.graphics.d

object EmptyLayerBlock : Function1<d, Unit> {
    override fun invoke(scope: d): Unit {
        // Intentionally empty.
    }
}
