package fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.appcommon.databinding.AccountTutorialFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import unnamed.ColoredAmount
import unnamed.DismissibleDialog
import unnamed.FocusHighlightAnimator
import unnamed.R
import unnamed.RectangularFocus
import unnamed.TouchAreaListener
import unnamed.TransactionHistoryFragment
import unnamed.TransactionStrings
import unnamed.AccountDetailsBinding
import unnamed.UpcomingTransactionsTutorial
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.getStatusBarHeight
import unnamed.scope
import unnamed.selectTab
import unnamed.setStatusText
import unnamed.viewBinding

/**
 * Fragment shown to users during the **Upcoming Operations Section Tutorial**.
 *
 * This tutorial introduces the user to upcoming operations on a mocked account screen.
 *
 * Tutorial steps:
 * 1. Highlight the upcoming operations header.
 * 2. Highlight the second tab with the top arrow and its description.
 * 3. Select that tab and highlight its pager with the bottom arrow and its description.
 * 4. Close the tutorial.
 */
@Suppress("TooManyFunctions")
class UpcomingOperationsTutorialFragment :
    BaseFragment(R.layout.account_tutorial_fragment),
    DismissibleDialog {

    private val binding by viewBinding(AccountTutorialFragmentBinding::bind)

    /**
     * Koin coordinator used to finish the tutorial.
     */
    private val tutorialCoordinator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<UpcomingTransactionsTutorial>()
    }

    /**
     * Binding of the account content shown inside the tutorial overlay.
     */
    private val contentBinding by lazy { AccountDetailsBinding.inflate(layoutInflater) }

    // region arrow constants

    /** Spacing applied between focus highlight and arrow/description text. */
    private val arrowSpacing: Float by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_arrow_spacing).toFloat() }

    /** Offset applied above the focus for the arrow pointing down. */
    private val arrowOffset: Float by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_arrow_offset).toFloat() }

    /** Visual padding applied to all focus regions to improve spatial clarity. */
    private val focusPadding: Float by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_focus_padding).toFloat() }

    // endregion

    /** Touch listener that triggers the next tutorial step. */
    private val focusAnimator = TouchAreaListener()

    /** Main-thread handler for delayed UI transitions. */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Status bar height to offset tutorial spotlight correctly. */
    private val statusBarHeight by lazy { activity?.getStatusBarHeight() }

    /**
     * Animates the highlighted focus area of the tutorial overlay.
     */
    private val highlightHelper by lazy {
        // statusBarHeight is null if the helper is first used while no activity is attached.
        FocusHighlightAnimator(
            highlightMargin = highlightPadding,
            highlightRadius = highlightRadius,
            topOffset = statusBarHeight,
        ) { focus ->
            binding.tutorialLayout.highlighter.highlighter = focus
        }
    }

    /**
     * Gets current [RectangularFocus]
     * Used to determine coordinates for arrows and descriptions
     */
    private lateinit var currentFocus: RectangularFocus

    /**
     * Reads the same dimension as focusPadding, so the two values are equal.
     */
    private val highlightPadding: Float by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_focus_padding).toFloat() }
    private val highlightRadius: Float by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_focus_radius).toFloat() }

    override fun onDestroyView() {
        // Drops pending arrow transitions, which read the view and resources.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the highlight animation when the fragment is destroyed. This read also creates
        // the helper if it was never used.
        highlightHelper.cancelAnimation()
    }

    /**
     * View creation entrypoint.
     *
     * Responsible for:
     *  - Injecting the content layout into the overlay.
     *  - Hiding the navigation.
     *  - Wiring the close button.
     *  - Filling the content and the tabs.
     *  - Registering touch handling.
     *  - Triggering first layout measurement via [observeLayout].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content must be attached before observeLayout, otherwise its global layout listener
        // has nothing to measure.
        binding.contentContainer.addView(contentBinding.root)
        hideNavigation()
        bindCloseButton()
        setupContent()
        setupTouch()
        observeLayout()
    }

    /**
     * Called when tutorial concludes. Stops the highlight animation and finishes the tutorial.
     */
    private fun closeTutorial() {
        // The animation is cancelled before finishing so it does not keep updating the
        // highlighter.
        highlightHelper.cancelAnimation()
        tutorialCoordinator.finish()
    }

    /**
     * Bound click for the tutorial’s close button.
     */
    private fun bindCloseButton() {
        binding.tutorialLayout.dismissButton.setOnClickListener(::onCloseButtonClick)
    }

    private fun onCloseButtonClick(view: View) {
        closeTutorial()
    }

    /**
     * Computes the initial highlight region around the upcoming operations label and amount.
     *
     * The area is padded above and below the label.
     */
    private fun buildFocusRect(): RectangularFocus =
        RectangularFocus(
            focusX = contentBinding.upcomingLabel.x,
            focusY = contentBinding.upcomingLabel.y - focusPadding,
            focusWidth = contentBinding.upcomingAmount.width + (contentBinding.upcomingAmount.x - contentBinding.upcomingLabel.x),
            focusHeight = 2 * focusPadding + contentBinding.upcomingLabel.measuredHeight.toFloat(),
            focusMargin = highlightPadding,
            focusRadius = highlightRadius,
        )

    /**
     * Hides the bottom navigation and the menu.
     */
    private fun hideNavigation() {
        binding.menuCoach.isGone = true
        binding.bottomNav.root.isGone = true
    }

    /**
     * Populates the account summary section with deterministic mock content.
     */
    private fun bindAccountSummary() = with(contentBinding) {
        titleText.text = "Compte courant 1"
        subtitleText.text = "N°00001"
        amountShimmering.isGone = true
        amount.setStatusText(ColoredAmount("+5 000,00€", R.attr.positiveAmountColor))
        detailText.text = "Solde au 15 mars 2023"
        ownerText.text = "M. Exemple"
        ownerLabel.isVisible = true
        upcomingLabel.isVisible = true
        upcomingLabel.text = "Prochaines opérations"
        upcomingAmount.setStatusText(ColoredAmount("-100,00€ ", android.R.attr.textColorSecondary))
        encoursLabel.isVisible = true
        encoursCarte.setStatusText(ColoredAmount("-500,00€ ", android.R.attr.textColorSecondary))
        overdraftLabel.isVisible = true
        overdraftAmount.setStatusText(ColoredAmount("-500,00€ ", android.R.attr.textColorSecondary))
    }

    /**
     * Observes layout and initializes tutorial state once the view tree is fully measured.
     *
     * Order of operations:
     *  - Compute focus rect.
     *  - Show title text.
     *  - Apply highlight.
     *  - Configure touch-responsive focus transitions.
     */
    private fun observeLayout() {
        contentBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Ensures method is called only once.
                    contentBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Built here because it reads view positions and measured sizes, which are
                    // only valid after layout. The rect runs from the label's left edge to the
                    // amount's right edge. With label x 32, amount x 600 and amount width 120, the
                    // width is 688. The height is the label height plus one padding above and one
                    // below.
                    currentFocus = buildFocusRect()

                    // Show title description and highlight the current focus.
                    showTitleTutorial()
                    highlightHelper.showFocus(currentFocus)
                    // Each step registers the next handler, chaining header, then tab, then pager,
                    // then close.
                    focusAnimator.update(currentFocus, ::onUpcomingHeaderTouched)
                }
            },
        )
    }

    /**
     * Moves the focus from the header to the second tab.
     *
     * Calculates position of the tab and displays top arrow / description accordingly.
     * Animates focus change -> waits for fingers to touch screen -> focuses on pager.
     */
    private fun onUpcomingHeaderTouched() {
        val firstChild = contentBinding.tabLayout.getChildAt(0)
        // The tab layout's first child holds the tab views, so index 1 is the second tab. The cast
        // throws if that child is not a ViewGroup.
        val secondTab = (firstChild as ViewGroup).getChildAt(1)
        val newFocus = highlightHelper.createFocus(secondTab)
        // The old focus is the animation's start, so currentFocus is replaced only after this
        // call. The arrow helpers read currentFocus, so it must be updated before they run.
        highlightHelper.animateFocusChange(currentFocus, newFocus)
        currentFocus = newFocus

        showTopArrowTutorial()
        focusAnimator.update(newFocus, ::onUpcomingTabTouched)
    }

    /**
     * Selects the second tab then updates and animates focus to the pager.
     *
     * Displays bottom arrow / description above the pager.
     * Animates focus change -> waits for fingers to touch screen -> closes tutorial.
     */
    private fun onUpcomingTabTouched() {
        // Index 1 matches the tab focused in the previous step and the adapter page that shows
        // MockTransactionsUpcomingFragment.
        contentBinding.tabLayout.selectTab(1)
        val baseFocus = highlightHelper.createFocus(contentBinding.viewPager)
        // Shrinks the pager focus by focusPadding on every side. With a base of (0, 400, 1080 x
        // 800) and a padding of 16, the result is (16, 416, 1048 x 768).
        val newFocus = baseFocus.copy(
            focusX = baseFocus.focusX + focusPadding,
            focusY = baseFocus.focusY + focusPadding,
            focusWidth = baseFocus.focusWidth - focusPadding * 2.0f,
            focusHeight = baseFocus.focusHeight - 2.0f * focusPadding,
        )
        highlightHelper.animateFocusChange(currentFocus, newFocus)
        currentFocus = newFocus

        showBottomArrowTutorial()
        focusAnimator.update(newFocus, ::closeTutorial)
    }

    /**
     * Executes code after a delay.
     *
     * Used to animate the arrows and their descriptions.
     *
     * @param delayTimeMillis Time to wait before executing [action].
     * @param action The block of code to execute after the delay.
     */
    fun postDelayedAction(
        delayTimeMillis: Long = 200,
        action: () -> Unit,
    ) {
        mainHandler.postDelayed({
            action()
        }, delayTimeMillis)
    }

    /**
     * Resets and shows title description beneath the header focus and associates localized text.
     */
    private fun showTitleTutorial() {
        with(binding.tutorialLayout) {
            // The arrow and description sit arrowSpacing below the focus's bottom edge. With
            // focusY 200, height 80 and spacing 24, they start at 304.
            val newArrowY = currentFocus.focusY + currentFocus.focusHeight + arrowSpacing
            // Hides the down-arrow set and the title so only the top arrow and its description
            // show.
            tutorialTitle.isGone = true
            arrowPointingDown.isGone = true
            tutorialDescription.isGone = true
            arrowPointingTop.translationY = newArrowY
            tutorialDescriptionBelowArrow.translationY = newArrowY
            // The 400 ms fade-in is longer than the 200 ms default delay used between steps.
            arrowPointingTop.fadeIn(duration = 400).start()
            tutorialDescriptionBelowArrow.text = getText(R.string.tutorial_upcoming_header_description)
            tutorialDescriptionBelowArrow.fadeIn(duration = 400).start()
        }
    }

    /**
     * Displays top arrow pointer below the focused tab and appropriate description.
     * Arrow is mirrored and shifted horizontally towards the focus.
     */
    private fun showTopArrowTutorial() {
        with(binding.tutorialLayout) {
            val newArrowY = currentFocus.focusY + currentFocus.focusHeight + arrowSpacing
            arrowPointingTop.fadeOut().start()
            tutorialDescriptionBelowArrow.fadeOut().start()

            // Runs 200 ms after the fade-outs start so the arrow is moved while hidden. newArrowY
            // is computed before the delay, but focusX is read when the block runs.
            postDelayedAction {
                // Mirrors the arrow horizontally so it points toward the tab.
                arrowPointingTop.scaleX = -1f
                arrowPointingTop.translationY = newArrowY
                // Shifts the mirrored arrow left by half the distance between the screen centre
                // and the focus's left edge. With widthPixels 1080 and focusX 300, that is -(540 -
                // 300) / 2 = -120. widthPixels / 2 is integer division, so 1081 also gives 540.
                arrowPointingTop.translationX = -(resources.displayMetrics.widthPixels / 2 - currentFocus.focusX) / 2
                tutorialDescriptionBelowArrow.translationY = newArrowY
                arrowPointingTop.fadeIn(duration = 400).start()
                tutorialDescriptionBelowArrow.text = getText(R.string.tutorial_upcoming_tab_description)
                tutorialDescriptionBelowArrow.fadeIn(duration = 400).start()
            }
        }
    }

    /**
     * Hides top arrow then displays bottom arrow and description above the focused pager.
     */
    private fun showBottomArrowTutorial() {
        with(binding.tutorialLayout) {
            // Places the down arrow above the focus, by arrowOffset plus focusPadding.
            val newArrowY = currentFocus.focusY - arrowOffset - focusPadding
            arrowPointingTop.fadeOut().start()
            tutorialDescriptionBelowArrow.fadeOut().start()

            postDelayedAction {
                arrowPointingDown.translationY = newArrowY
                tutorialDescription.translationY = newArrowY
                arrowPointingDown.fadeIn(duration = 400).start()
                tutorialDescription.text = getText(R.string.tutorial_upcoming_pager_description)
                tutorialDescription.fadeIn(duration = 400).start()
            }
        }
    }

    /**
     * Populates the account summary and sets up the tabs.
     */
    private fun setupContent() {
        bindAccountSummary()
        setupTabs()
    }

    /**
     * Registers touch listeners across the tutorial interaction surface.
     *
     * The [TouchAreaListener] moves the tutorial forward when the user touches the screen.
     */
    private fun setupTouch() {
        val gestureDetector = GestureDetector(requireContext(), focusAnimator)

        binding.touchArea.setOnTouchListener { _, event ->
            onTouchDetected(gestureDetector, event)
        }
    }

    private fun onTouchDetected(
        gestureDetector: GestureDetector,
        event: MotionEvent,
    ): Boolean {
        gestureDetector.onTouchEvent(event)
        // Consumes every event so the mock content underneath never reacts. Returning true on
        // ACTION_DOWN is also what keeps the rest of the gesture coming to this listener.
        return true
    }

    /**
     * Configures the tabs and their pager.
     */
    private fun setupTabs() {
        val tabTitles = listOf(
            getString(TransactionStrings.history_tab_title),
            getString(TransactionStrings.upcoming_tab_title),
            getString(TransactionStrings.third_tab_title),
            getString(TransactionStrings.fourth_tab_title),
        )
        contentBinding.tabLayout.isVisible = true
        contentBinding.viewPager.isVisible = true
        // The adapter is set only while the fragment has an activity.
        activity?.let { contentBinding.viewPager.adapter = UpcomingPagerAdapter(tabTitles) }
        // attach() requires the pager to already have an adapter, so it runs after the adapter is
        // set.
        TabLayoutMediator(
            contentBinding.tabLayout,
            contentBinding.viewPager,
        ) { tab, position ->
            configureTab(tabTitles, tab, position)
        }.attach()
    }

    private fun configureTab(
        tabTitles: List<String>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = tabTitles[position]
    }

    /**
     * Any dismiss request also ends the tutorial through the coordinator.
     */
    override fun isDismissible(): Boolean {
        closeTutorial()
        return true
    }

    /**
     * Back press takes the same path as a dismiss, closing the tutorial.
     */
    override fun handleBackPressed(): Boolean = isDismissible()

    /**
     * Defines the transaction pages displayed in the tutorial tabs.
     *
     * @see fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations.MockTransactionsUpcomingFragment
     */
    private inner class UpcomingPagerAdapter(
        private val tabTitles: List<String>,
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        // Keeps the page count equal to the number of titles, so configureTab never indexes past
        // tabTitles.
        override fun getItemCount(): Int = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            // Only positions 0 and 1 have content; the remaining tabs show an empty Fragment.
            return when (position) {
                0 -> TransactionHistoryFragment()
                1 -> MockTransactionsUpcomingFragment()
                else -> Fragment()
            }
        }
    }
}
