/*
 * A character span that draws text with a shadow, setting the paint's shadow layer from its
 * radius, offsets and color whenever the draw state is updated.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(private val color: Int, private val offsetX: Float, private val offsetY: Float, private val radius: Float)  : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius, offsetX, offsetY, color)
    }
}
