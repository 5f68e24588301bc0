package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import unnamed.DrawableIds
import unnamed.LoadingState
import unnamed.dpToPx
import unnamed.getDrawableCompat

/**
 * Loops the loading animation until an end animation is requested. The end animation then replaces
 * it.
 */
abstract class AnimatedLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var isLoading: Boolean = false
    protected val loadAnimation: AnimatedVectorDrawableCompat? =
        AnimatedVectorDrawableCompat.create(context, DrawableIds.loadingAnimation)
    protected val logo: Drawable? = context.getDrawableCompat(DrawableIds.logo)
    protected var shouldAnimateEnd: Boolean = false
    protected var onLoadEnded: (() -> Unit)? = null
    protected var endAnimation: AnimatedVectorDrawableCompat? = null
    protected var heightOffset: Float = 0f
    protected val logoSize: Int
    protected val widgetSize: Int
    protected val logoOffset: Float

    init {
        logoSize = dpToPx(36)
        widgetSize = dpToPx(80)
        // Centres the logo inside the widget square: (80dp - 36dp) / 2 = 22dp, using integer pixel
        // division.
        logoOffset = ((widgetSize - logoSize) / 2).toFloat()
    }

    protected val loadCallback: LoadAnimationCallback = LoadAnimationCallback()

    fun setupEndAnimation(success: Boolean, onLoadEnded: (() -> Unit)) {
        // Only the first request after startLoadAnimation counts. Later calls are ignored until
        // loading restarts.
        if (shouldAnimateEnd) return
        this.onLoadEnded = onLoadEnded
        endAnimation = AnimatedVectorDrawableCompat.create(
            context,
            if (success) DrawableIds.successAnimation else DrawableIds.failureAnimation
        )?.apply { setBounds(0, 0, widgetSize, widgetSize) }
        shouldAnimateEnd = true
    }

    /** True once loading has ended: what waits in [whenReady] then runs at once. */
    private var isReady: Boolean = false
    private val readyActions = mutableListOf<() -> Unit>()

    /**
     * Loading loops the animation; Hide and Error end it with the success or failure animation
     * (at once when it is not looping), after which the actions given to [whenReady] run.
     */
    fun setState(state: LoadingState) {
        when (state) {
            LoadingState.Loading -> {
                isReady = false
                startLoadAnimation()
            }
            LoadingState.Hide -> endLoading(success = true)
            LoadingState.Error -> endLoading(success = false)
        }
    }

    /** Runs [action] once loading has ended, or now if it already has. */
    fun whenReady(action: () -> Unit) {
        if (isReady) action() else readyActions += action
    }

    private fun endLoading(success: Boolean) = finishLoading(success, ::onReady)

    /**
     * Ends loading with the success or failure animation, then runs [onLoadEnded]; at once when
     * the loading animation is not looping (never started, or already ended).
     */
    fun finishLoading(success: Boolean, onLoadEnded: () -> Unit) {
        if (isLoading) setupEndAnimation(success, onLoadEnded) else onLoadEnded()
    }

    private fun onReady() {
        isReady = true
        val actions = readyActions.toList()
        readyActions.clear()
        actions.forEach { it() }
    }

    fun startLoadAnimation() {
        // Clears any pending end request so the loop runs again.
        shouldAnimateEnd = false
        isLoading = true
        loadAnimation?.registerAnimationCallback(loadCallback)
        loadAnimation?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the loop that was stopped when the view left the window.
        if (isLoading) {
            loadAnimation?.registerAnimationCallback(loadCallback)
            if (loadAnimation?.isRunning != true) loadAnimation?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop from restarting after the view leaves the window.
        loadAnimation?.unregisterAnimationCallback(loadCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val actualHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Centres the 80dp widget vertically. The offset is negative when the given height is
        // smaller than the widget.
        heightOffset = ((actualHeight - widgetSize) / 2).toFloat()
        // Width is always widgetSize, whatever the width spec says.
        setMeasuredDimension(widgetSize, actualHeight)
    }

    protected inner class LoadAnimationCallback : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            // Runs finishLoading from the view's queue, after the drawable's callback has
            // returned.
            this@AnimatedLoadingView.post { finishLoading() }
        }

        fun finishLoading() {
            if (shouldAnimateEnd) {
                loadAnimation?.unregisterAnimationCallback(loadCallback)
                isLoading = false
                endAnimation?.start()
                // Called right after the end animation starts, not when it finishes.
                onLoadEnded?.invoke()
            } else {
                // No end requested yet, so the loading animation plays again.
                loadAnimation?.start()
            }
        }
    }
}
