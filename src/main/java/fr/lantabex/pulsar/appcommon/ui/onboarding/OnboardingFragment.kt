/*
 * Runs a tutorial screen on top of the app: it hosts the subclass's content layout inside a fixed
 * frame, lays an overlay of text, arrows, progress bullets and a rectangular highlight over it,
 * and turns touches on a capture area into onTap calls. Steps come from the presenter's getSteps
 * stream and go to onStepChanged on the main scheduler. Subclasses react by calling the overlay
 * helpers here, which fade views and move the highlight. The fields highlight, highlightAnimator,
 * progressAnimator, pendingFocus and mainHandler are shared between those helpers and are torn
 * down in onDestroyView. The tutorial ends through presenter.finish (skip, dismiss) or
 * presenter.complete (an accepted nav selection, or the end of the bullet progress).
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.annotation.UiThread
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialFragmentBinding
import fr.lantabex.pulsar.appcommon.databinding.TutorialOverlayBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.DismissibleDialog
import unnamed.FocusView
import unnamed.RectangularFocus
import unnamed.SchedulerProvider
import unnamed.animateFrame
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.getStatusBarHeight
import unnamed.viewBinding
import androidx.viewbinding.ViewBinding

/**
 * Base class for tutorial fragments.
 */
abstract class OnboardingFragment<Substeps : Enum<Substeps>, Binding : ViewBinding> :
    MvpFragment<Nothing, OnboardingNavigation<Substeps>>(R.layout.app_tutorial_fragment),
    DismissibleDialog {

    companion object {
        /**
         * Number of progress bullets given to the overlay in setupOverlay.
         */
        private const val BULLET_COUNT = 5
    }

    private val binding: AppTutorialFragmentBinding by viewBinding(AppTutorialFragmentBinding::bind)

    /**
     * Resolved through binding on each access rather than cached.
     */
    val bottomNav: BottomNavigationView get() = binding.bottomNav.navigationView

    /** Tutorial screen bindings. */
    abstract val contentBinding: Binding

    val overlayBinding: TutorialOverlayBinding get() = binding.overlayLayout

    /**
     * Kept so onDestroyView can dispose the step stream; null while no view exists.
     */
    private var stepsSubscription: Disposable? = null

    /** Called on a single tap on the touch area. */
    protected open fun onTap(e: MotionEvent) {}

    /**
     * Overrides must call super, or the content is not added and no steps are received.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is attached before setupSteps so the subclass's setup runs with its views
        // already in the hierarchy; the step subscription is made last, after overlay, steps and
        // nav bar are wired.
        binding.container.addView(contentBinding.root)
        setupOverlay()
        setupSteps()
        setupNavBar()
        stepsSubscription = presenter.getSteps()
            .subscribeOn(stateHolder.ioScheduler())
            .observeOn(stateHolder.mainScheduler())
            .subscribe {
                // An exception thrown from onNext would otherwise go to the error path, which this
                // subscribe call does not handle; catching and logging keeps the stream delivering
                // later steps.
                try {
                    onStepChanged(it)
                } catch (e: Throwable) {
                    Timber.d(e, "Error while updating tutorial state")
                }
            }
    }

    override fun onDestroyView() {
        // Disposing first stops steps from reaching a view being destroyed.
        stepsSubscription?.dispose()
        stepsSubscription = null
        // Drops pending postDelayed actions, such as the delayed bullet start in showBulletStep.
        mainHandler.removeCallbacksAndMessages(null)
        cancelHighlightAnimation()
        // Listeners are removed before cancel so the progress animator's onAnimationEnd cannot
        // complete the tutorial during teardown.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    /** Sets up the tutorial steps and their listeners. */
    abstract fun setupSteps()

    /** Update UI on step. */
    abstract fun onStepChanged(step: Substeps)

    override fun isFullscreen(): Boolean {
        // Each call stops the highlight animation and finishes the presenter before returning
        // true.
        cancelHighlightAnimation()
        presenter.finish()
        return true
    }

    override fun isDismissible(): Boolean {
        // Each call finishes the presenter before returning true.
        presenter.finish()
        return true
    }

    override fun isCancelable(): Boolean = super.isCancelable()

    //region Navigation

    /** Completes the tutorial on a nav item selection once a nav item was focused with animation. */
    private fun setupNavBar() {
        // The listener's result decides whether the selection is accepted: completeTutorial
        // returns true, and any selection while pendingFocus is false returns false and is
        // rejected.
        bottomNav.setOnItemSelectedListener {
            when {
                pendingFocus -> {
                    // Cleared before completing so only the first selection after an animated
                    // focus completes the tutorial.
                    pendingFocus = false
                    completeTutorial()
                }
                else -> false
            }
        }
    }

    /**
     * Set only by focusNavBar with animate true.
     */
    private var pendingFocus: Boolean = false

    //endregion

    //region Overlay management

    //region Overlay management : Focus

    private var highlightAnimator: Animator? = null
    /**
     * Last highlight written through setHighlight and the start point of focusHighlight's
     * animation; null until first set. focusRecyclerItem and animateHighlightTo write the overlay
     * directly and leave this field as it was.
     */
    private var highlight: RectangularFocus? = null

    /**
     * Supplies the io and main schedulers used for the step stream, injected by Koin.
     */
    private val stateHolder: SchedulerProvider by inject()

    /**
     * Posts delayed overlay work on the main thread; all its callbacks are removed in
     * onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Bullet progress animation from showBulletStep, kept so teardown can detach and cancel it.
     */
    private var progressAnimator: Animator? = null

    /**
     * Loaded on first access, so that access must happen while the fragment has resources; both
     * paddings are pixel sizes converted to float.
     */
    val highlightPaddingX by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_highlight_padding_x).toFloat() }
    val highlightPaddingY by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_highlight_padding_y).toFloat() }

    /**
     * Compute highlight rect for a view.
     * @param view view to focus on
     */
    @UiThread
    fun computeHighlight(view: View): RectangularFocus {
        // Falls back to 0 when the fragment has no activity.
        val statusBarHeight = activity?.getStatusBarHeight() ?: 0
        return FocusView(
            view,
            vertical = highlightPaddingY,
            minHeight = statusBarHeight
        ).padded(horizontal = highlightPaddingX)
    }

    @UiThread
    private fun setHighlight(highlight: RectangularFocus) {
        // Field and overlay are updated together so the next animation starts from what is drawn.
        this.highlight = highlight
        overlayBinding.overlay.highlighter = highlight
    }

    /**
     * Animates highlight from current one to [focus].
     */
    @UiThread
    fun focusHighlight(focus: RectangularFocus) {
        // Stops any running animator so two animations never write the highlight at once.
        cancelHighlightAnimation()
        // Each frame goes through setHighlight, so the field follows the intermediate value; from
        // may be null on the first focus.
        val animChecker = animateFrame(
            from = highlight,
            to = focus
        ) {
            setHighlight(it)
        }
        animChecker.duration = 400L
        animChecker.interpolator = AccelerateDecelerateInterpolator()
        highlightAnimator = animChecker
        animChecker.start()
    }

    /** Highlights the item at [index] of this list and returns its unpadded highlight. */
    @UiThread
    protected fun RecyclerView.focusRecyclerItem(index: Int): RectangularFocus {
        // index is an adapter position; subtracting the first visible position gives the child
        // index, e.g. index 5 with first visible 3 gives child 2. The layout manager must be a
        // LinearLayoutManager and the item must be laid out, or the cast or elementAt throws.
        val relativePos = index - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val itemView = children.elementAt(relativePos)
        val highlightRect = computeHighlight(itemView)
            // Remove horizontal padding
            .run {
                // Undoes the horizontal padding added by computeHighlight: with padding 8, focusX
                // 92 becomes 100 and focusWidth 216 becomes 200; the radius is set to zero.
                copy(
                    focusX = focusX + highlightPaddingX,
                    focusWidth = focusWidth - 2 * highlightPaddingX,
                    focusRadius = 0f
                )
            }
        // Fades in through the overlay only, so the highlight field keeps its old value.
        highlightRect
            .fadeIn {
                overlayBinding.overlay.highlighter = it
            }
            .start()
        return highlightRect
    }

    private fun computeNavItemHighlight(@IdRes navItemId: Int): RectangularFocus {
        val navBound = computeHighlight(bottomNav)
        val navItemBound = computeHighlight(bottomNav.findViewById(navItemId))
            // Check for edges
            .run {
                // For an item flush with the bar's left edge, the left side moves out by
                // highlightPaddingY and the width grows by the same, keeping the right edge: with
                // padding 10, x 0 and width 100 become x -10 and width 110.
                if (focusX == navBound.focusX) {
                    copy(focusX = focusX - highlightPaddingY, focusWidth = focusWidth + highlightPaddingY)
                } else {
                    this
                }
            }
            .run {
                // For an item flush with the bar's right edge, only the width grows, pushing the
                // right edge out.
                if (focusX + focusWidth == navBound.focusX + navBound.focusWidth) {
                    copy(focusWidth = focusWidth + highlightPaddingY)
                } else {
                    this
                }
            }
            .run { copy(focusHeight = focusHeight + highlightPaddingY) }
        return navItemBound
    }

    /**
     * Update highlight to focus [navItemId].
     * @param navItemId [R.id] of item within nav bar
     * @param animate if true, use animation and complete tutorial on next nav item selection.
     */
    @UiThread
    fun focusNavBar(@IdRes navItemId: Int, animate: Boolean = false) {
        // The item rectangle is built from the bar's bounds.
        val navItemBound = computeNavItemHighlight(navItemId)
        when {
            // With no current highlight there is nothing to animate from, so it is set at once.
            // With animate, the margin animator drives the highlight, so it is set at once too.
            highlight == null || animate -> setHighlight(navItemBound)
            else -> focusHighlight(navItemBound)
        }
        if (animate) {
            // The margin animator then drives the overlay, and pendingFocus makes the next nav
            // selection complete the tutorial.
            animateHighlightTo(navItemBound)
            pendingFocus = true
        }
    }

    @UiThread
    private fun animateHighlightTo(to: RectangularFocus) {
        cancelHighlightAnimation()
        // The animator writes the overlay directly, not through setHighlight, so the highlight
        // field stays at the value set just before.
        val start = to.createMarginAnimator { overlayBinding.overlay.highlighter = it }
        start.duration = 400L
        // Starts 200 ms after start is called and runs for 400 ms.
        start.startDelay = 200L
        start.interpolator = AccelerateDecelerateInterpolator()
        start.start()
        highlightAnimator = start
    }

    @UiThread
    private fun cancelHighlightAnimation() {
        highlightAnimator?.cancel()
        highlightAnimator = null
    }

    //endregion

    private fun setupOverlay() {
        overlayBinding.skipButton.setOnClickListener { presenter.finish() }
        // All text and indicator views start hidden; the step helpers fade them in.
        overlayBinding.progressBullets.visibility = View.GONE
        overlayBinding.tutoTitle.visibility = View.INVISIBLE
        overlayBinding.tutoDescription.visibility = View.INVISIBLE
        overlayBinding.tutoIndicator.visibility = View.INVISIBLE
        overlayBinding.arrow.visibility = View.INVISIBLE

        overlayBinding.progressBullets.bulletCount = BULLET_COUNT

        val gestureDetector = GestureDetector(requireContext(), NavGestureListener())
        // Returning true consumes every event, so touches never reach the views below; only single
        // taps lead anywhere, through onTap.
        binding.touchArea.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /** Fades out title and description. */
    fun animateTutorialText() {
        overlayBinding.tutoTitle.fadeOut().start()
        overlayBinding.tutoDescription.fadeOut().start()
    }

    /** Fades out arrow and indicator. */
    fun animateOverlayIndicators() {
        overlayBinding.arrow.fadeOut().start()
        overlayBinding.tutoIndicator.fadeOut().start()
    }

    fun setIndicator(@StringRes text: Int, arrowPosition: ArrowPosition, offset: Float = 0f) {
        overlayBinding.tutoIndicator.setText(text)
        overlayBinding.tutoIndicator.fadeIn().start()
        // The indicator is raised by offset pixels.
        overlayBinding.tutoIndicator.translationY = -offset
        overlayBinding.arrow.setImageDrawable(VectorDrawableCompat.create(resources, arrowPosition.resId, null))
        // A negative orientation value mirrors the arrow horizontally.
        overlayBinding.arrow.scaleX = arrowPosition.orientation
        overlayBinding.arrow.fadeIn().start()
    }

    fun setTitleAndDescription(@StringRes title: Int, @StringRes description: Int) {
        overlayBinding.tutoTitle.setText(title)
        overlayBinding.tutoDescription.setText(description)
        overlayBinding.tutoTitle.fadeIn().start()
        overlayBinding.tutoDescription.fadeIn().start()
    }

    fun showButtonText(@StringRes text: Int, offset: Float) {
        // The indicator is faded out only when it is showing.
        if (overlayBinding.tutoIndicator.visibility == View.VISIBLE) {
            overlayBinding.tutoIndicator.fadeOut().start()
        }
        overlayBinding.tutoButtonDescription.setText(text)
        overlayBinding.tutoButtonDescription.fadeIn().start()
        overlayBinding.tutoButtonDescription.translationY = -offset
        // The arrow is hidden at once rather than faded.
        overlayBinding.arrow.visibility = View.INVISIBLE
    }

    fun showBulletStep(
        @StringRes title: Int,
        @StringRes description: Int,
        @IdRes navItemId: Int
    ) {
        val animContainer = overlayBinding.progressBullets
        setTitleAndDescription(title, description)
        // Bullets stay hidden while the highlight moves to the nav item.
        animContainer.visibility = View.INVISIBLE
        focusNavBar(navItemId)
        // After 400 ms the bullets fade in and a 3000 ms progress run starts; its end completes
        // the tutorial.
        postDelayed(400L) {
            animContainer.fadeIn().start()
            val barAnim = animContainer.createProgressAnimator(3000L)
            barAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                // Android calls onAnimationEnd after a cancel too; onDestroyView removes this
                // listener before cancelling, so only a run cancelled elsewhere completes it.
                override fun onAnimationEnd(animator: Animator) {
                    completeTutorial()
                }
            })
            barAnim.start()
            // Stored only after start; calling showBulletStep again replaces this reference.
            progressAnimator = barAnim
        }
    }

    fun postDelayed(delay: Long = 200L, action: () -> Unit) {
        // Uses the shared handler so onDestroyView can remove the action.
        mainHandler.postDelayed(action, delay)
    }

    //endregion

    //region Overlay management : Touch and gestures

    private inner class NavGestureListener : GestureDetector.OnGestureListener {

        /**
         * Returning true on down lets the detector go on to report the tap to onSingleTapUp.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e)
            return true
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean = true

        override fun onLongPress(e: MotionEvent) {}

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean = true

    }

    //endregion

    fun inflaterFor(@StyleRes theme: Int = R.style.AppTutorialTheme): LayoutInflater {
        // The clone keeps the fragment's inflater settings but inflates with the given theme, by
        // default the tutorial theme.
        val styledContext = ContextThemeWrapper(requireContext(), theme)
        return layoutInflater.cloneInContext(styledContext)
    }

    fun completeTutorial(): Boolean {
        // Returns true so it can serve directly as the nav listener's accepted result.
        cancelHighlightAnimation()
        presenter.complete()
        return true
    }

}
