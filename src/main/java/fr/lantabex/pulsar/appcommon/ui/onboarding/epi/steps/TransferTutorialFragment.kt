/*
 * Shows a transfer menu list inside a tutorial overlay, then points an arrow and a focus highlight
 * at the transfer entry. On view creation the content view is moved into the container, entries
 * are built from enabled features, and the reveal is posted after a delay. Skipping, dismissal and
 * view destruction all share one finish path that advances the tutorial once per view.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import org.koin.android.ext.android.inject
import fr.lantabex.pulsar.appcommon.databinding.AccountTutorialFragmentBinding
import unnamed.AppConfiguration
import unnamed.DefaultAppTheme
import unnamed.TitleItem
import unnamed.FallbackPage
import unnamed.EntryItem
import unnamed.TransferFeatureItem
import unnamed.EpiTutorialPages
import unnamed.DefaultItem
import unnamed.DefaultTextStyle
import unnamed.TransferFeature
import unnamed.FocusHighlightAnimator
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.PaymentEntry
import unnamed.RectangularFocus
import unnamed.HistoryEntry
import unnamed.TransferEntry
import unnamed.TransferMainContentBinding
import unnamed.MenuEntry
import unnamed.DefaultSettingsScreen
import unnamed.addDecoration
import unnamed.hasFeature
import unnamed.fadeIn
import unnamed.getStatusBarHeight
import unnamed.viewBinding

/**
 * Tutorial step showing the transfer entries list and highlighting the [TransferEntry] item.
 */
internal class TransferTutorialFragment : BaseFragment(R.layout.account_tutorial_fragment) {

    /**
     * Lazy, so it outlives a destroyed view and is reattached to each new one in onViewCreated.
     */
    private val contentBinding by lazy { TransferMainContentBinding.inflate(layoutInflater) }
    private val featureConfig: AppConfiguration by inject()
    private val binding by viewBinding(AccountTutorialFragmentBinding::bind)
    private val navigator: EpiTutorialPages by inject()

    // Offsets
    private val largeOffset by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_spacing_large).toFloat() }
    private val smallOffset by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_spacing_small).toFloat() }
    private val mediumOffset by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_spacing_medium).toFloat() }
    private val tutorialOffset by lazy { resources.getDimensionPixelSize(R.dimen.tutorial_spacing_large).toFloat() }
    /**
     * Status bar height of the host activity, null when the fragment has no activity.
     */
    private val activityTheme by lazy { activity?.getStatusBarHeight() }

    private var handler = Handler(Looper.getMainLooper())
    private var steps: List<MenuEntry> = emptyList()
    /**
     * Kept as one instance so finishTutorial can cancel it with removeCallbacks.
     */
    private val revealTask = Runnable { revealFirstArrow() }
    /**
     * Guards finishTutorial so the next step is emitted only once even when skip, dismissal and
     * view destruction all fire.
     */
    private var finished = false

    // Focus highlighter
    private val highlightController by lazy {
        // The callback hands each focus it produces to the overlay's highlighter view.
        FocusHighlightAnimator(
            largeOffset,
            smallOffset,
            activityTheme
        ) { focus -> binding.tutorialLayout.highlighter.highlighter = focus }
    }

    /**
     * Builds the displayed entries, the optional ones depending on the enabled features,
     * and binds them to the list.
     */
    private fun setupSteps() {
        // listOfNotNull drops optional entries whose feature is off; with none enabled the list is
        // History, Transfer, Fallback, and the transfer entry stays at index 1 either way.
        steps = listOfNotNull(
            HistoryEntry(),
            TransferEntry(),
            DefaultSettingsScreen().takeIf { featureConfig.hasFeature(TransferFeature.TRANSFER_WISE) },
            PaymentEntry().takeIf { featureConfig.hasFeature(TransferFeature.PAYLIB_PTOP) },
            FallbackPage()
        )
        val list = steps.map {
            // Each entry type picks its row item: entry rows, transfer feature rows, or a title
            // row; row click handlers are empty.
            when (it) {
                is HistoryEntry -> EntryItem(it) {}
                is FallbackPage -> EntryItem(it) {}
                is DefaultItem -> EntryItem(it) {}
                is TransferEntry -> TransferFeatureItem(it) {}
                is PaymentEntry -> TransferFeatureItem(it) {}
                is DefaultTextStyle -> TransferFeatureItem(it) {}
                is DefaultSettingsScreen -> TransferFeatureItem(it) {}
                is DefaultAppTheme -> TitleItem(it)
            }
        }
        contentBinding.transferMainRecyclerView.adapter = ItemAdapter(list)
        contentBinding.transferMainRecyclerView.addDecoration()

        binding.tutorialLayout.dismissButton.setOnClickListener(::onSkipClicked)
    }

    private fun onSkipClicked(view: View) {
        finishTutorial()
    }

    private fun revealFirstArrow() {
        val itemList = contentBinding.transferMainRecyclerView.children
        // indexOfFirst gives -1 when no transfer entry exists; coercing to 0 highlights the first
        // row instead.
        val index = steps.indexOfFirst { step -> step is TransferEntry }.coerceAtLeast(0)

        // Indexes the RecyclerView's currently attached child views, not adapter positions.
        val item = itemList.elementAt(index)
        val focus = highlightController.createFocus(item)
        highlightController.showFocus(focus)
        positionArrow(focus)

        item.setOnClickListener { openTransferHelp(it) }
    }

    private fun openTransferHelp(view: View) {
        val flow = featureConfig
        val context = requireActivity()
        flow.navigateTo(context, NavigationKey.TRANSFER_MAIN)
    }

    private fun positionArrow(
        focus: RectangularFocus,
    ) {
        // Title and arrow sit above the focus by the medium plus large spacing; e.g. focusY 600
        // with spacings 16 and 32 gives 552.
        var top = focus.focusY - mediumOffset - tutorialOffset
        binding.tutorialLayout.apply {
            tutorialTitle.translationY = top
            arrowPointingDown.translationY = top
            tutorialTitle.text = getText(R.string.transfer_tutorial_title)
            tutorialTitle.fadeIn(400).start()
            arrowPointingDown.fadeIn(400).start()
        }
    }

    private fun finishTutorial() {
        if (finished) return
        finished = true
        // Stops the highlight animation and a still-pending reveal.
        highlightController.cancelAnimation()
        handler.removeCallbacks(revealTask)
        navigator.emitNextStep()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        finishTutorial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        finished = false
        (contentBinding.root.parent as? ViewGroup)?.removeView(contentBinding.root)
        binding.contentContainer.addView(contentBinding.root)
        setupSteps()
        // The delay lets the list lay out its rows, which revealFirstArrow reads as child views.
        handler.postDelayed(revealTask, 400)
    }

    /**
     * Any dismissal check also finishes the tutorial and always permits dismissal.
     */
    override fun isDismissible(): Boolean {
        finishTutorial()
        return true
    }

}
