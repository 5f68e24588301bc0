/*
 * Shows a copy of the home section list inside the tutorial container and points the overlay at
 * the notifications row. onViewCreated adds the coach layout, builds the list, keeping the items
 * for a later index lookup, then hides the title and arrow. 400 ms later a main-looper post finds
 * the notifications row, highlights it, and fades the arrow and title in beside it. Tapping that
 * row dismisses the step and the activity overlay, while the other rows do nothing. onDestroyView
 * drops any post that has not run yet.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import unnamed.HomeSectionItem
import unnamed.HomeSection
import unnamed.ItemAdapter
import unnamed.NotificationsCoachBinding
import unnamed.addDecoration
import unnamed.dismissOverlay
import unnamed.fadeIn

class NotificationsCoachStepFragment : TutorialStepBase(R.layout.fragment_tutorial_step) {
    private val coachBinding: NotificationsCoachBinding by lazy {
        NotificationsCoachBinding.inflate(layoutInflater)
    }

    override val overlay: TutorialOverlay by lazy { binding.overlay.overlay }

    private var items: List<HomeSectionItem> = emptyList()

    /**
     * All posts from this handler run on the main thread, and onDestroyView clears them all.
     */
    private val highlightHandler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.addView(coachBinding.root)
        setupList()
        hideTitle()
    }

    override fun onDestroyView() {
        // This stops the delayed highlight from touching views of a destroyed layout.
        highlightHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun hideTitle() {
        binding.overlay.apply {
            tutorialTitle.isInvisible = true
            arrow.isInvisible = true
        }
    }

    private fun buildItems(): List<HomeSectionItem> {
        // One item per HomeSection, in declaration order; only NOTIFICATIONS gets completeStep,
        // and the rest get an empty action.
        return HomeSection.values().map {
            val action = if (it == HomeSection.NOTIFICATIONS) {
                { completeStep() }
            } else {
                {}
            }

            HomeSectionItem(it, action)
        }.also {
            // The delayed callback in setupList reads this to find the notifications row's index.
            items = it
        }
    }

    private fun completeStep() {
        // If the activity is not a BaseActivity, only dismiss runs.
        dismiss()
        (activity as? BaseActivity)?.dismissOverlay()
    }

    private fun bindRecycler(view: RecyclerView) {
        view.apply {
            adapter = ItemAdapter(buildItems())
            addDecoration()
        }
    }

    private fun setupList() {
        bindRecycler(coachBinding.recyclerView)
        showSkipButton()
        // Met en avant l'entrée des notifications une fois la liste affichée
        highlightHandler.postDelayed({
            coachBinding.recyclerView.apply {
                val notificationView = children.elementAt(
                    items.indexOfFirst { it.section == HomeSection.NOTIFICATIONS }
                )
                highlightView(notificationView)
                // The arrow lands at row y + list y - row height; with a list y of 200, a row y of
                // 150 and a height of 80, arrow.y = 270.
                positionArrow(notificationView, y - notificationView.height)
            }
        }, 400)
    }

    private fun positionArrow(view: View, offsetY: Float) {
        binding.overlay.apply {
            arrow.setImageResource(R.drawable.tutorial_arrow)
            arrow.y = view.y + offsetY
            // The title sits above the arrow: arrow.y minus the arrow height minus half the title
            // height.
            tutorialTitle.y = arrow.y - arrow.height - tutorialTitle.height / 2
            tutorialTitle.text = getString(R.string.tutorial_notifications_title)
            tutorialTitle.fadeIn(400).start()
            arrow.fadeIn(400).start()
        }
    }
}
