/*
 * A loading view built on AnimatedLoadingView that draws the current percentage as centered text,
 * then the load animation over it, or the end animation once loading stops.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import unnamed.getColorFromAttr

class PulsarCircularPercentageProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimatedLoadingView(context, attrs, defStyleAttr) {

    internal var percentage = 0

    private val textPaint = Paint().apply {
        textSize = 50f
        textAlign = Paint.Align.CENTER
        color = context.getColorFromAttr(android.R.attr.colorPrimary)
    }

    init {
        loadAnimation?.setBounds(0, 0, widgetSize, widgetSize)
    }

    /**
     * The text baseline is (widgetSize + textSize / 2) / 2; with widgetSize 200 and textSize 50
     * that gives 112.5, a quarter of the text size below the middle.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawText(
            "$percentage %",
            widgetSize / 2f,
            (widgetSize + textPaint.textSize / 2f) / 2f,
            textPaint
        )

        if (isLoading) {
            canvas.translate(0f, heightOffset)
            loadAnimation?.draw(canvas)
            canvas.translate(logoOffset, logoOffset)
            postInvalidate()
        } else if (shouldAnimateEnd) {
            // Filling with the background color covers the percentage text before the end
            // animation is drawn.
            canvas.drawColor(context.getColorFromAttr(android.R.attr.colorBackground))
            canvas.translate(0f, heightOffset)
            endAnimation?.draw(canvas)
            postInvalidate()
        }
    }
}
