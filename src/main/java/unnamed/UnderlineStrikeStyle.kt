/*
 * Text span that, on each draw-state update, sets the paint's underline and strike-through flags
 * to the two constructor values, turning either off when it is false.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeStyle(
    private val isUnderlineText: Boolean,
    private val isStrikethroughText: Boolean
) : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = isUnderlineText
        textPaint.isStrikeThruText = isStrikethroughText
    }
}
