/*
 * Draws one dot per ViewPager2 page and stretches the current dot toward the next as the pager
 * scrolls. setViewPager registers a scroll callback that updates currentPosition and
 * positionOffset, then invalidates. onDraw turns those two values into a rounded rect per dot.
 * onMeasure sizes the view from dotCount.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import unnamed.ContextColors
import unnamed.dpToPx

class DotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val dotSize = context.dpToPx(8)
    private val dotRect = RectF()
    /**
     * Edit mode shows four dots with the second one current, so the layout preview has something
     * to draw.
     */
    private var dotCount = if (isInEditMode) 4 else 0
    private var currentPosition = if (isInEditMode) 1 else 0
    /**
     * One minus the pager's scroll offset: 1 when a page is settled, moving toward 0 as the next
     * page slides in.
     */
    private var positionOffset: Float = 1f
    private val dotPaint = Paint().also {
        it.color =
                ContextColors.getColor(context, if (isInEditMode) R.color.dotInEditMode else R.color.dot)
        it.isAntiAlias = true
    }

    private var pageListener: ViewPager2.OnPageChangeCallback? = null
    private var registeredPager: ViewPager2? = null

    fun setViewPager(viewPager: ViewPager2) {
        // The previously registered callback is removed from the pager it was registered on.
        pageListener?.let { registeredPager?.unregisterOnPageChangeCallback(it) }
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Nothing to do
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@DotIndicator.positionOffset = 1 - positionOffset
                this@DotIndicator.currentPosition = position
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                // Nothing to do
            }

        }.also {
            viewPager.registerOnPageChangeCallback(it)
            pageListener = it
            registeredPager = viewPager
        }
        // The page count is read only here, so later adapter changes show only after setViewPager
        // is called again. The measured width depends on it, hence the relayout.
        dotCount = viewPager.adapter?.itemCount ?: 0
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2f
        for (i in 0 until dotCount) {
            // Each dot owns a slot 2*dotSize wide, and dx is the slot centre. Dots before the
            // current one draw the left half of their slot and dots after draw the right half.
            // Example with dotSize 16, position 0, pager offset 0.25: dot 0 spans 0..28 and dot 1
            // spans 44..64.
            val dx = dotSize * (2f * i + 1)
            when (i) {
                currentPosition -> dotRect.set(dx - dotSize, 0f, dx + dotSize * positionOffset, dotSize.toFloat())
                currentPosition + 1 -> dotRect.set(dx - dotSize * (1 - positionOffset), 0f, dx + dotSize, dotSize.toFloat())
                else -> {
                    if (i < currentPosition) {
                        dotRect.set(dx - dotSize, 0f, dx, dotSize.toFloat())
                    } else {
                        dotRect.set(dx, 0f, dx + dotSize, dotSize.toFloat())
                    }
                }
            }
            canvas.drawRoundRect(dotRect, radius, radius, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored: the width is two dot sizes per dot and the height is one
        // dot size.
        val w = dotCount * 2 * dotSize
        setMeasuredDimension(w, dotSize)
    }

    fun setDotColor(color: Int) {
        dotPaint.color = color
        invalidate()
    }
}
