/*
 * Draws the base class's load animation with the logo inset over it, then the end animation once
 * loading stops; each live frame calls postInvalidate so drawing repeats.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class PulsarCircularProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimatedLoadingView(context, attrs, defStyleAttr) {

    init {
        logo?.setBounds(0, 0, logoSize, logoSize)
        loadAnimation?.setBounds(0, 0, widgetSize, widgetSize)
    }

    override fun onDraw(canvas: Canvas) {
        // The layout editor gets one static frame, with no vertical offset and no redraw request.
        if (isInEditMode) {
            loadAnimation?.draw(canvas)
            canvas.translate(logoOffset, logoOffset)
            logo?.draw(canvas)
        } else if (isLoading) {
            canvas.translate(0f, heightOffset)
            loadAnimation?.draw(canvas)
            canvas.translate(logoOffset, logoOffset)
            logo?.draw(canvas)
            postInvalidate()
        } else if (shouldAnimateEnd) {
            canvas.translate(0f, heightOffset)
            endAnimation?.draw(canvas)
            postInvalidate()
        }
    }
}
