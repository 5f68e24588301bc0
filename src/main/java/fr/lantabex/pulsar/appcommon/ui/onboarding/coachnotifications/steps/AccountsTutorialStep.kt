/*
 * Shows a sample accounts menu inside the shared tutorial overlay, then spotlights the coach entry
 * with an arrow and a title beneath it, and ends the tutorial when that entry or the skip button
 * is tapped. onViewCreated adds the extra layout to the container, fills it through buildItems,
 * and hides the overlay title and arrow. About 400 ms later a posted callback finds the coach row
 * by its position in items. It highlights that row, places the arrow and title below it and fades
 * them in. buildItems must run before that callback, since it is what fills items.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import unnamed.CoachExtraBinding
import unnamed.DetailItem
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuFeatureProvider
import unnamed.ExtraMenuItem
import unnamed.ItemAdapter
import unnamed.R
import unnamed.addDecoration
import unnamed.hasFeature
import unnamed.fadeIn

class AccountsTutorialStep : TutorialStepBase(R.layout.coach_notifications_accounts_tutorial_fragment) {
    private val extraBinding by lazy { CoachExtraBinding.inflate(layoutInflater) }
    override val overlay: TutorialOverlay by lazy { binding.overlay.overlay }

    /**
     * Kept in the same order as the adapter rows, so an index here is also a child index in the
     * RecyclerView.
     */
    private var items = emptyList<ExtraMenuFeature>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.addView(extraBinding.root)
        showContent()
        // Title and arrow stay hidden but keep their layout space until showArrow moves them and
        // fades them in.
        hideTutorialViews()
    }

    private fun hideTutorialViews() {
        with(binding.overlay) {
            tutorialTitle.isInvisible = true
            arrow.isInvisible = true
        }
    }

    private fun showContent() {
        with(extraBinding) {
            initialsText.text = "ME"
            nameText.text = "M. EXEMPLE"
            content.isVisible = true

            recyclerView.apply {
                setupRecyclerView()
            }

            showSkipButton()
            // Highlights the coach entry once the list has been laid out.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Looks the coach feature up in the filtered list, so its index matches the
                    // adapter position built from that same list.
                    val index = items.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_COACH)
                    val itemView = recyclerView.children.elementAt(index)
                    highlightView(itemView)

                    // Example: recyclerView.y 100, row height 60 and padding 8 give 100 + 60 + 16
                    // = 176, and showArrow then adds the row's own y.
                    val bottomPosition = recyclerView.y + itemView.height + highlightPadding * 2
                    showArrow(itemView, bottomPosition)

                    // Only the highlighted row gets this listener, so tapping it finishes the
                    // tutorial.
                    itemView.setOnClickListener(DismissClickListener())
                },
                400,
            )
        }
    }

    private fun RecyclerView.setupRecyclerView() {
        adapter = buildItems()
        addDecoration()
    }

    private fun buildItems(): ItemAdapter<ExtraMenuItem> {
        // Keeps only the provider's features that stepUpFlow reports as present, and saves them so
        // the delayed callback can find the coach row.
        items = ExtraMenuFeatureProvider.of(stepUpFlow).features().filter { stepUpFlow.hasFeature(it) }
        return ItemAdapter(
            items.map { item ->
                DetailItem(
                    ExtraMenuItem(
                        title = getString(item.titleResource),
                        subtitle = getString(item.subtitleResource),
                        picto = item.picto,
                        navigationKey = item.navigationKey,
                    )
                )
            }
        )
    }

    private fun showArrow(itemView: View, bottomPosition: Float) {
        with(binding.overlay) {
            arrow.setImageResource(R.drawable.tutorial_arrow)
            // Mirrors the arrow drawable vertically before it is positioned.
            arrow.scaleY = -1f
            arrow.y = itemView.y + bottomPosition
            // Leaves a gap of half the title's height between the arrow's bottom edge and the
            // title.
            tutorialTitle.y =
                    arrow.y + arrow.height + tutorialTitle.height / 2
            tutorialTitle.text = getString(R.string.coach_notifications_extra_menu_title)
            tutorialTitle.fadeIn(400L).start()
            arrow.fadeIn(400L).start()
        }
    }

    /**
     * Stops the margin animation first so it no longer updates the overlay, then ends the tutorial
     * through the controller, as dismiss does.
     */
    private inner class DismissClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            cancelAnimation()
            controller.finish()
        }
    }
}
