/*
 * An abstract full-screen onboarding overlay that shows a sample account synthesis screen and
 * highlights one element of it. After the view is created, it inflates a themed synthesis layout
 * into the content container and fills a four-tab pager built from filter copies. It then waits
 * for the pager's first global layout before asking the subclass for the view to highlight. The
 * focus built from that view drives the highlight animator, the placement and fade of the title,
 * description and arrow, and the touch listener that ends the tutorial.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AccountTutorialFragmentBinding
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.AccountListPagerItem
import unnamed.DismissibleDialog
import unnamed.FocusHighlightAnimator
import unnamed.TabPagerItem
import unnamed.RectangularFocus
import unnamed.ViewFilterKind
import unnamed.SynthesisBinding
import unnamed.SynthesisViewFilter
import unnamed.TouchAreaListener
import unnamed.TutorialContentBinding
import unnamed.ViewFilter
import unnamed.fadeIn
import unnamed.getFragmentColor
import unnamed.getStatusBarHeight
import unnamed.viewBinding

/**
 * Subclasses supply the texts, arrow spec, tab fragment and the dismiss and completion callbacks;
 * the layout resource given to BaseFragment is the one the binding below reads.
 */
abstract class OnboardingTutorialFragment : BaseFragment(R.layout.account_tutorial_fragment), DismissibleDialog {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction; every setup step runs from onViewCreated.
     */
    private val binding by viewBinding(AccountTutorialFragmentBinding::bind)

    /**
     * Reads through binding, so the first access must come after the view exists.
     */
    val bottomNavView by lazy {
        binding.bottomNav.navigationView
    }

    /**
     * Inflated once with a cloned inflater wrapped in the tutorial theme, so these views take that
     * style rather than the host's.
     */
    private val synthesisBinding by lazy {
        val context = ContextThemeWrapper(requireContext(), R.style.account_tutorial_theme)
        SynthesisBinding.inflate(layoutInflater.cloneInContext(context))
    }

    /**
     * Given to the animator as the highlight margin.
     */
    private val maxBubbleWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_bubble_wide).toFloat()
    }
    /**
     * Given to the animator as the highlight radius.
     */
    private val minBubbleWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_bubble_narrow).toFloat()
    }
    private val bubbleHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_bubble_height).toFloat()
    }
    /**
     * Subtracted together with bubbleHeight from the focus Y to place the texts and arrow above
     * the highlight.
     */
    private val bubbleOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.tutorial_bubble_wide).toFloat()
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    private val themeId by lazy {
        // Holds the status bar height and is passed as the animator's top offset; lazy caches the
        // first result, so a null from an early read stays null.
        activity?.getStatusBarHeight()
    }

    /**
     * Each update writes the current focus into the highlighter view, so the overlay redraws as
     * the animation runs.
     */
    private val tutorialController by lazy {
        FocusHighlightAnimator(
            highlightMargin = maxBubbleWidth,
            highlightRadius = minBubbleWidth,
            topOffset = themeId,
            onUpdate = { focus ->
                binding.tutorialLayout.highlighter.highlighter = focus
            }
        )
    }

    /**
     * Shared by the gesture detector built in showTutorialAnimation and the update in
     * onGlobalLayout, which gives it the focus and the completion action.
     */
    private val gestureListener = TouchAreaListener()

    abstract fun onTutorialDismiss()

    abstract val tutorialSpec: ArrowPosition
    abstract fun createTutorialContent(parent: ViewGroup): View?

    abstract val descriptionResId: Int
    abstract val titleResId: Int

    abstract fun createTabFragment(): Fragment

    abstract fun onTutorialCompleted()

    private fun setupViews() {
        // Tints the title's compound drawables with the tutorial color.
        val colorList = ColorStateList.valueOf(getFragmentColor(R.color.tutorial_tint))
        TextViewCompat.setCompoundDrawableTintList(synthesisBinding.titleView, colorList)

        synthesisBinding.iconView.setImageResource(R.drawable.tutorial_synthesis_icon)
        synthesisBinding.titleView.setText(R.string.tutorial_synthesis_title)

        // The dismiss button routes straight to the subclass callback.
        binding.tutorialLayout.dismissButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        onTutorialDismiss()
    }

    private fun showTutorialAnimation(ii: RectangularFocus) {
        val tutorialLayout: TutorialContentBinding = binding.tutorialLayout

        /**
         * Arrows
         */
        tutorialLayout.arrowPointingDown.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                tutorialSpec.resId,
                null
            )
        )
        // The spec's orientation sets the horizontal scale, so -1 mirrors the arrow and 1 keeps
        // it.
        tutorialLayout.arrowPointingDown.scaleX = tutorialSpec.orientation

        /**
         * Positions
         */
        val titleTranslation = ii.focusY - bubbleHeight - bubbleOffset

        // Title, description and arrow share one translation; for example focusY 600, bubble
        // height 120 and offset 80 give 400.
        tutorialLayout.tutorialTitle.translationY = titleTranslation
        tutorialLayout.tutorialDescription.translationY = titleTranslation
        tutorialLayout.arrowPointingDown.translationY = titleTranslation

        /**
         * Fade in
         */
        tutorialLayout.tutorialTitle.fadeIn(400L).start()
        // All three fade over 400 ms and start together.
        tutorialLayout.tutorialDescription.fadeIn(400L).start()
        tutorialLayout.arrowPointingDown.fadeIn(400L).start()

        /**
         * Gesture detector
         */
        val gestureDetector = GestureDetector(requireContext(), gestureListener)
        // The touch area claims every event and feeds it to the detector.
        binding.touchArea.setOnTouchListener { _, event ->
            onTouchDetected(gestureDetector, event)
        }
    }

    private fun onTouchDetected(
        gestureDetector: GestureDetector,
        event: MotionEvent
    ): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true keeps the gesture stream coming; a false on the down event would stop
        // later events from reaching this listener.
        return true
    }

    private fun setupSteps() {
        // Sample filter shared by all tabs; each copy below changes only userName.
        val synthesisViewState = SynthesisViewFilter(
            id = "",
            name = "",
            userName = "Tous",
            order = 0,
            kind = ViewFilterKind.STATIC,
            type = ViewFilter.Default,
            accountIds = emptyList()
        )

        val tabListItems = listOf(
            synthesisViewState,
            synthesisViewState.copy(
                userName = "Mes comptes"
            ),
            synthesisViewState.copy(
                userName = "Autres comptes"
            ),
            synthesisViewState.copy(
                userName = "Personnaliser"
            )
        ).map { tabState ->
            AccountListPagerItem(
                tabState
            )
        }

        synthesisBinding.tabLayout.isVisible = true
        synthesisBinding.pager.isVisible = true

        // The adapter uses childFragmentManager and the view lifecycle, so it is created here
        // after view creation and only while an activity is attached.
        activity?.let {
            val adapter = TabPagerAdapter(tabListItems)
            synthesisBinding.pager.adapter = adapter
        }
        // attach() relies on the adapter set just above; each tab's title comes from the item at
        // its position.
        TabLayoutMediator(synthesisBinding.tabLayout, synthesisBinding.pager) { tab, position ->
            bindTabTitle(tabListItems, tab, position)
        }.attach()
    }

    private fun bindTabTitle(tabItemList: List<AccountListPagerItem>, tab: TabLayout.Tab, position: Int) {
        // Position ranges over the four items, so the index is always within the list.
        tab.text = tabItemList[position].content.resolveToString(
            requireContext()
        )
    }

    private inner class TabPagerAdapter(
        private val items: List<TabPagerItem>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount() = items.size

        /**
         * Every page gets a new fragment from createTabFragment whatever its position; the items
         * only set the page count.
         */
        override fun createFragment(position: Int): Fragment {
            return createTabFragment()
        }
    }

    /**
     * Stops the highlight, fires the dismiss callback and always allows dismissal.
     */
    override fun isDismissible(): Boolean {
        tutorialController.cancelAnimation()
        onTutorialDismiss()
        return true
    }

    /**
     * Delegates to isDismissible, so a call here also cancels the animation and fires
     * onTutorialDismiss.
     */
    override fun isFullscreen(): Boolean = isDismissible()

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animator, whose updates write into the view binding.
        tutorialController.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The synthesis root joins the hierarchy before setup so the pager takes part in the
        // coming layout pass.
        binding.contentContainer.addView(synthesisBinding.root)
        binding.tutorialLayout.tutorialTitle.text = getString(titleResId)
        binding.tutorialLayout.tutorialDescription.text = getString(descriptionResId)

        setupViews()
        setupSteps()

        synthesisBinding.pager.let { pager ->
            pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the setup runs a single time.
                    pager.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val content = createTutorialContent(pager)
                    // If the subclass returns null, no focus, positioning, fade or touch handling
                    // is set up.
                    content?.let {
                        val ii = tutorialController.createFocus(it)
                        tutorialController.showFocus(ii)

                        showTutorialAnimation(ii)
                        // The listener gets the focus and the action that stops the animation and
                        // reports completion to the subclass.
                        gestureListener.update(ii) {
                            tutorialController.cancelAnimation()
                            onTutorialCompleted()
                        }
                    }
                }
            })
        }
    }
}
