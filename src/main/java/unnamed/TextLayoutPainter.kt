/*
 * Draws a laid-out text result onto a canvas. When the text overflows visually and its overflow
 * mode is not visible, it clips to the layout's own size. It then draws the text through one of
 * two paths: with the style's brush and an alpha, or with a color when there is no brush. The
 * canvas save happens only when clipping, and the matching restore runs in finally, so a failed
 * draw still leaves the canvas state balanced.
 */
package unnamed

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration

object TextLayoutPainter {

    fun drawTextLayout(
        canvas: Canvas,
        textLayoutResult: TextLayoutResult
    ) {
        // Both conditions must hold. Overflowing text with visible overflow mode is drawn
        // unclipped.
        val needClipping = textLayoutResult.hasVisualOverflow &&
                !TextOverflowMode.isSame(textLayoutResult.layoutInput.overflow, TextOverflowMode.Companion.visible())

        if (needClipping) {
            // The clip rectangle starts at the origin and spans the layout's width and height.
            val clipRect = RectFactory.rectFromOffsetAndSize(
                offset = Offset.Companion.zero(),
                size = DimensionUtils.packSize(
                    textLayoutResult.size.width,
                    textLayoutResult.size.height
                )
            )
            canvas.save()
            Canvas.clipRect(canvas, clipRect, 0, 2, null)
        }

        val textStyle = textLayoutResult.layoutInput.style.toSpanStyle()
        // Missing decoration, shadow or draw style are replaced with explicit empty defaults
        // before drawing.
        val textDecoration = textStyle.textDecoration ?: TextDecoration.Companion.none()
        val shadow = textStyle.shadow ?: Shadow.Companion.none()
        val drawStyle = textStyle.drawStyle ?: EmptyState

        try {
            val brush = textStyle.brush
            // The brush path uses an alpha that defaults to 1f. The other path uses a color that
            // defaults to unspecified.
            if (brush != null) {
                val alpha = if (textStyle.foregroundStyle != androidx.compose.ui.text.style.d.b.b) {
                    textStyle.foregroundStyle.a()
                } else {
                    1f
                }
                androidx.compose.ui.text.e.D(
                    textLayoutResult.getValue,
                    canvas,
                    brush,
                    alpha,
                    shadow,
                    textDecoration,
                    drawStyle,
                    0,
                    64,
                    null
                )
            } else {
                val color = if (textStyle.foregroundStyle != androidx.compose.ui.text.style.d.b.b) {
                    textStyle.foregroundStyle.b()
                } else {
                    Color2.Companion.unspecified()
                }
                androidx.compose.ui.text.e.B(
                    textLayoutResult.getValue,
                    canvas,
                    color,
                    shadow,
                    textDecoration,
                    drawStyle,
                    0,
                    32,
                    null
                )
            }
        } finally {
            // Restores only when a save was made above, keeping save and restore paired.
            if (needClipping) {
                canvas.restore()
            }
        }
    }
}
