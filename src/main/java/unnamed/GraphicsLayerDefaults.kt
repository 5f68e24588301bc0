/*
 * Shared defaults, both created once: the no-op EmptyLayerBlock as layerBlock, and a Long from
 * PaddingFactory.createPadding.
 */
package unnamed

import androidx.compose.ui.graphics.d

object GraphicsLayerDefaults {
    val layerBlock: Function1<d, Unit> = EmptyLayerBlock
    val zeroPadding: Long = PaddingFactory.createPadding()
}
