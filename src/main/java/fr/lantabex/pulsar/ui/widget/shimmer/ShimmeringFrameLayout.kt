/*
 * Paints an animated shimmer gradient over a FrameLayout's children while a repeating animator
 * runs. A ValueAnimator loops from 0 to 1 every 1.5 seconds and writes each fraction into the
 * ShimmerDrawable's progress, and dispatchDraw paints that drawable on top of the children.
 * showProgress makes the view visible and starts the loop, stopAfterCycle ends it at the next
 * cycle boundary, and detaching cancels it. startTime (-1 when not running), the stopped flag and
 * a posted start runnable form the shared state that hideAndReset clears.
 */
package fr.lantabex.pulsar.ui.widget.shimmer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import unnamed.Gradient
import unnamed.ShimmerDrawable
import unnamed.ShimmerResources

class ShimmeringFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var startTime = -1L
    private var stopped = false

    private val shimmerDrawable: ShimmerDrawable

    private val startRunnable = Runnable {
        startAnimation()
    }

    private lateinit var valueAnimator: ValueAnimator

    init {
        setLayerType(LAYER_TYPE_HARDWARE, Paint())

        val colors = resources.getIntArray(colorsRes)
        val offsets = resources.getIntArray(offsetsRes)
        // Offsets are stored as percentages
        val floatOffsets = FloatArray(offsets.size) { index -> offsets[index] / 100f }
        // With the percentage conversion above, a stored offset of 50 reaches the gradient as 0.5.
        shimmerDrawable = ShimmerDrawable(
            gradient = Gradient(
                tilt = 5f,
                colors = colors,
                positions = floatOffsets
            )
        ).also { shimmer ->
            shimmer.callback = this
            valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1_500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                // Each animation frame pushes the current fraction into the drawable, and that
                // change is what drives the redraw.
                addUpdateListener(::updateShimmer)
            }
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The bounds cover the whole view so the gradient spans every child, and they are
        // recomputed on each layout because the size is not known in init.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If stopShimmer ran while the view was still not visible, the delayed start is posted
        // again once the view is reattached.
        if (stopped && (visibility != View.VISIBLE)) {
            postDelayed(startRunnable, 500)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startTime = -1
        valueAnimator.cancel()
        // With hide set to true this hides the view, clears stopped and removes any pending
        // delayed start, so nothing restarts after detachment.
        hideAndReset(true)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The drawable's callback is this view, so its invalidation requests are only honoured if
        // this method accepts it.
        return super.verifyDrawable(who) || who == shimmerDrawable
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // isStarted is true from start until the animator is ended or cancelled.
        if (isShimmering()) {
            shimmerDrawable.draw(canvas)
        }
    }

    /** Shows the shimmer and starts it at once. */
    fun showProgress() = startAnimation()

    fun stopShimmer() {
        if (!stopped) {
            stopped = true
            visibility = View.GONE
            if (isAttachedToWindow && (startTime == -1L)) {
                postDelayed(startRunnable, 500)
            }
        }
    }

    /**
     * While the animator runs, the stop waits for the next repeat, so the current 1.5 second sweep
     * finishes first, and block then runs only if the view is still attached. When the animator is
     * not running, the reset and block happen at once, whether or not the view is attached.
     */
    fun stopAfterCycle(hide: Boolean = true, block: () -> Unit = {}) {
        if (valueAnimator.isRunning) {
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    animation.end()
                    hideAndReset(hide)
                    startTime = -1L
                    if (isAttachedToWindow) {
                        block()
                    }
                }

                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }
            })
        } else {
            hideAndReset(hide)
            block()
        }
    }

    private fun hideAndReset(hide: Boolean) {
        // Passing hide as false keeps the view visible after the reset.
        visibility = if (!hide) View.VISIBLE else View.GONE
        stopped = false
        removeCallbacks(startRunnable)
    }

    private fun startAnimation() {
        startTime = System.currentTimeMillis()
        this.visibility = View.VISIBLE
        // This drops stop listeners left by earlier stopAfterCycle calls, so an old request cannot
        // end a new run, while the update listener added in init remains.
        valueAnimator.removeAllListeners()
        valueAnimator.start()
    }

    private fun updateShimmer(valueAnimator: ValueAnimator) {
        shimmerDrawable.progress = valueAnimator.animatedFraction
    }

    private fun isShimmering(): Boolean = valueAnimator.isStarted

    companion object {
        private val colorsRes = ShimmerResources.shimmerColors
        private val offsetsRes = ShimmerResources.shimmerOffsets
    }
}
