/*
 * Scales the drawable so it covers the padded view area while keeping its aspect ratio. An
 * alignment then decides which part of the overflow stays visible. updateMatrix recomputes the
 * image matrix from the current size, drawable and alignment after layout, frame changes and
 * alignment changes.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * x and y are the fractions of the leftover (negative) space applied as translation: 0 pins
     * the left or top edge, and 1 pins the right or bottom edge.
     */
    enum class Alignment(val x: Float, val y: Float) {
        TOP_LEFT(0f, 0f),
        TOP_CENTER(.5f, 0f),
        TOP_RIGHT(1f, 0f),
        BOTTOM_LEFT(0f, 1f),
        BOTTOM_CENTER(.5f, 1f),
        BOTTOM_RIGHT(1f, 1f),
        CENTER(.5f, .5f),
        CENTER_LEFT(0f, .5f),
        CENTER_RIGHT(1f, .5f),
    }

    private var alignment: Alignment = Alignment.CENTER

    init {
        readAttributes(context, attrs, 0)
    }

    private fun readAttributes(context: Context, attributes: AttributeSet?, defStyle: Int) {
        // The image matrix is only honoured when the scale type is MATRIX.
        scaleType = ImageView.ScaleType.MATRIX
        val a = context.obtainStyledAttributes(attributes, R.styleable.CropImageView, defStyle, 0)
        val cropAlignmentIndex = a.getInt(R.styleable.CropImageView_cropAlignment, -1)
        // An index outside the enum range, including the -1 default, falls back to the second
        // attribute. If that is absent or negative, CENTER is kept.
        if (cropAlignmentIndex !in Alignment.values().indices) {
            alignment = a.getInt(R.styleable.CropImageView_cropAlignmentFallback, -1)
                .takeIf { it >= 0 }
                ?.let { index -> Alignment.values()[index] }
                ?: alignment
            a.recycle()
        } else {
            alignment = Alignment.values()[cropAlignmentIndex]
            a.recycle()
        }
    }

    val cropAlignment: Int
        get() = alignment.ordinal

    fun setCropAlignment(align: Alignment) {
        alignment = align
        updateMatrix()
        postInvalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame, so it still sees the previous size. onLayout recomputes the
        // matrix with the new one.
        updateMatrix()
        return super.setFrame(l, t, r, b)
    }

    private fun updateMatrix() {
        val matrix = imageMatrix
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val imageWidth = drawable?.intrinsicWidth ?: -1
        val imageHeight = drawable?.intrinsicHeight ?: -1
        // Drawables without an intrinsic size, or no drawable at all, leave the matrix unchanged.
        if (imageWidth == -1 || imageHeight == -1) {
            return
        }
        // Aspect ratios are compared by cross-multiplying. Example: a 100x100 view with a 200x100
        // image gives 20000 > 10000, so scale = 1. The width overflows by 100, and CENTER shifts
        // it by -50.
        val scale = if (imageWidth * h > imageHeight * w) {
            h.toFloat() / imageHeight
        } else {
            w.toFloat() / imageWidth
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate((w - imageWidth * scale) * alignment.x, (h - imageHeight * scale) * alignment.y)
        imageMatrix = matrix
    }
}
