/*
 * Paints a MultiParagraph by painting each entry's paragraph and then moving the canvas down by
 * that paragraph's height, so paragraphs stack vertically. drawMultiParagraph picks the path. With
 * at most one entry or a solid-colour brush, drawParagraphs paints every paragraph with the brush
 * unchanged. A shader brush instead gets one shader sized to the whole text, so its fill spans all
 * paragraphs. The work sits between save and restore, so the accumulated translations do not leak
 * to the caller's canvas.
 */
package unnamed

import android.graphics.Matrix
import androidx.compose.ui.text.MultiParagraph

fun MultiParagraph.drawMultiParagraph(
    canvas: Canvas2,
    brush: FillBrush,
    alpha: Float,
    shadow: TextShadow?,
    decoration: TextDecorationStyle?,
    drawStyle: NonInstantiable?,
    blendMode: Int
) {
    canvas.save()
    // A single paragraph needs no shared shader, so the brush is used as given.
    if (v().size <= 1) {
        drawParagraphs(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
    } else if (brush is SolidColorPainter) {
        drawParagraphs(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
    } else if (brush is ShaderFillBrush) {
        val info = v()
        val info2 = v()
        var maxWidth = 0f
        var totalHeight = 0f
        var i = 0
        val n = info.size
        // Shader size is the widest paragraph by the summed heights; for example, widths 100 and
        // 80 with heights 20 and 30 give a size of 100 by 50.
        while (i < n) {
            val info3 = info.get(i)
            totalHeight += info3.paragraph.height
            maxWidth = Math.max(maxWidth, info3.paragraph.width)
            i++
        }
        val shader = brush.createShader(DimensionUtils.packSize(maxWidth, totalHeight))
        val matrix = Matrix()
        // The shader's current local matrix is read first; setTranslate below replaces the matrix
        // contents rather than adding to them.
        shader.getLocalMatrix(matrix)
        var i2 = 0
        val n2 = info2.size
        while (i2 < n2) {
            val info4 = info2.get(i2)
            // Every paragraph is painted with a brush wrapping the same shader, not with the
            // original brush.
            info4.paragraph.paint(
                canvas,
                ShaderBrushes.shaderToBrush(shader),
                alpha,
                shadow,
                decoration,
                drawStyle,
                blendMode
            )
            canvas.translate(0.0f, info4.paragraph.height)
            // After the canvas moves down, the shader is shifted up by that same paragraph's
            // height, against the canvas move.
            matrix.setTranslate(0.0f, -info4.paragraph.height)
            shader.setLocalMatrix(matrix)
            i2++
        }
    }
    canvas.restore()
}

/**
 * Paints each paragraph with the same brush and translates down after each one; the caller owns
 * the save and restore around these translations.
 */
private fun MultiParagraph.drawParagraphs(
    canvas: Canvas2,
    brush: FillBrush,
    alpha: Float,
    shadow: TextShadow?,
    decoration: TextDecorationStyle?,
    drawStyle: NonInstantiable?,
    blendMode: Int
) {
    val infoList = v()
    var i = 0
    val n = infoList.size
    while (i < n) {
        val paragraphInfo = infoList.get(i)
        paragraphInfo.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
        canvas.translate(0.0f, paragraphInfo.paragraph.height)
        i++
    }
}
