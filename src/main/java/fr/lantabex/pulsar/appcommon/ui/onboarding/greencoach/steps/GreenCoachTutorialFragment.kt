/*
 * Shows a sample account screen with a list of extra-menu features, then spotlights the green
 * coach row with a title and an arrow. onViewCreated inflates the extra layout into the container,
 * fills in the sample text and the list, and posts showTutorialTask on the main handler 400 ms
 * later. That task finds the row among the attached children, builds a focus through
 * highlightController and places the text from that focus. Tapping the row opens green coach
 * through the hosting BaseActivity. The dismiss button, isDismissible and onDestroyView all run
 * closeTutorial, which cancels the animation, removes the pending task and tells the presenter to
 * finish.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.greencoach.steps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AccountTutorialFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import org.koin.android.ext.android.inject
import unnamed.DetailItem
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuFeatureProvider
import unnamed.ExtraMenuItem
import unnamed.FocusHighlightAnimator
import unnamed.CoachExtraBinding
import unnamed.GreenCoachPresenter
import unnamed.ItemAdapter
import unnamed.RectangularFocus
import unnamed.addDecoration
import unnamed.fadeIn
import unnamed.getStatusBarHeight
import unnamed.hasFeature
import unnamed.openGreenCoach
import unnamed.viewBinding

class GreenCoachTutorialFragment : BaseFragment(R.layout.account_tutorial_fragment) {

    private val presenter: GreenCoachPresenter by inject()

    private val binding by viewBinding(AccountTutorialFragmentBinding::bind)
    /**
     * Assigned in onViewCreated, before populateContent or the delayed task reads it.
     */
    private lateinit var extraBinding: CoachExtraBinding

    private val spacingLarge by lazy { resources.getDimensionPixelSize(R.dimen.spacing_large).toFloat() }
    private val spacingSmall by lazy { resources.getDimensionPixelSize(R.dimen.spacing_small).toFloat() }
    private val spacingMedium by lazy { resources.getDimensionPixelSize(R.dimen.spacing_medium).toFloat() }
    private val spacingLargeCopy by lazy { resources.getDimensionPixelSize(R.dimen.spacing_large).toFloat() }

    /**
     * Filled by buildMenuItems in adapter order, so an index in this list is also the row's
     * adapter position. If the green coach feature is filtered out, indexOf on this list returns
     * -1.
     */
    private var menuItems = emptyList<ExtraMenuFeature>()

    private val activityTheme by lazy {
        activity?.getStatusBarHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        extraBinding = CoachExtraBinding.inflate(layoutInflater)
        binding.contentContainer.addView(extraBinding.root)
        populateContent()

        // Posting the task lets the list lay out rows before their children are read.
        // closeTutorial removes the task if the tutorial closes before it runs.
        mainHandler.postDelayed(showTutorialTask, 400)
    }

    /**
     * Each time this is queried, it also runs closeTutorial before returning true.
     */
    override fun isDismissible() = true.also { closeTutorial() }

    private fun setupRecyclerView(list: RecyclerView) {
        list.adapter = buildMenuItems()
        list.addDecoration()
        list.layoutManager?.scrollToPosition(menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_GREEN_COACH))
    }

    private fun populateContent() {
        with(extraBinding) {
            initialsText.text = "ME"
            nameText.text = "M. EXEMPLE"
            content.isVisible = true
            setupRecyclerView(recyclerView)

            binding.tutorialLayout.dismissButton.setOnClickListener { closeTutorial() }
        }
    }

    private fun showHighlightText(ii: RectangularFocus) {
        with(binding.tutorialLayout) {
            // The title and arrow share one offset above the focus. For example, focusY 600 with
            // medium spacing 16 and large spacing 32 gives 552.
            val finalTranslation: Float = ii.focusY - spacingMedium - spacingLargeCopy
            tutorialTitle.translationY = finalTranslation
            arrowPointingDown.translationY = finalTranslation
            tutorialTitle.text = getText(R.string.green_coach_tutorial_title)
            tutorialTitle.fadeIn(400).start()
            arrowPointingDown.fadeIn(400).start()
        }
    }

    private fun dismissHost() {
        closeTutorial()
        val activity = (activity as? BaseActivity)
        activity?.openGreenCoach()
    }

    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private fun buildMenuItems(): ItemAdapter<ExtraMenuItem> {
        // Keeps the provider's feature order and drops the features that stepUpFlow.hasFeature
        // rejects.
        menuItems = ExtraMenuFeatureProvider.of(stepUpFlow).features().filter { stepUpFlow.hasFeature(it) }
        return ItemAdapter(
            menuItems.map { item ->
                DetailItem(
                    ExtraMenuItem(
                        getString(item.titleResource),
                        getString(item.subtitleResource),
                        item.picto,
                        item.navigationKey,
                    )
                )
            }
        )
    }

    // Focuses the green coach entry of the list and shows the tutorial title above it.
    private val showTutorialTask = Runnable { scrollAndHighlight() }

    private fun scrollAndHighlight() {
        val list = extraBinding.recyclerView
        val greenCoachIndex = menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_GREEN_COACH)
        val firstVisibleIndex =
            (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Children hold only attached rows, so the adapter index is made relative to the first
        // visible row. For example, green coach at 5 with row 3 first visible gives child 2. A
        // negative difference becomes child 0.
        val indexInView = (greenCoachIndex - firstVisibleIndex).coerceAtLeast(0)
        val view = list.children.elementAt(indexInView)
        val ii = highlightController.createFocus(view)
        highlightController.showFocus(ii)
        showHighlightText(ii)
        // The click listener is set only after the highlight is shown, so tapping the row before
        // the task runs does nothing special.
        view.setOnClickListener {
            dismissHost()
            presenter.finish()
        }
    }

    /**
     * Built lazily on first use, and each value the callback receives is handed to the layout's
     * highlighter view.
     */
    private val highlightController: FocusHighlightAnimator by lazy {
        FocusHighlightAnimator(spacingLarge, spacingSmall, activityTheme) {
            binding.tutorialLayout.highlighter.highlighter = it
        }
    }

    /**
     * Runs from several paths, so it may run more than once.
     */
    private fun closeTutorial() {
        highlightController.cancelAnimation()
        mainHandler.removeCallbacks(showTutorialTask)
        presenter.finish()
    }

    /**
     * Closing here keeps the delayed task from reading the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeTutorial()
    }
}
