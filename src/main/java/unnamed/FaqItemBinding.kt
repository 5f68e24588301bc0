/*
 * Binds one FAQ topic row in a list: the question, the HTML-formatted answer, and an optional
 * "more" action taken from the topic's child. The bound state follows model.isExpanded. Tapping
 * the header first reports the topic to onFaqItemClicked. It then animates the arrow and the body
 * in place, without rebinding, to the opposite of the current isExpanded value. The "more" button
 * shows only when the topic has a child and is expanded, and it hands the topic to
 * onMoreButtonClicked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class FaqItemBinding(
    faq: FaqTopic,
    private val onMoreButtonClicked: (FaqTopic) -> Unit = {},
    private val onFaqItemClicked: (FaqTopic) -> Unit
) : BaseItem<FaqTopic>(faq, R.layout.faq_item) {

    private val title: Message = model.title

    fun getTitle(): Message = title

    override fun ItemViewHolder.bind() {
        with(FaqItemViewBinding.bind(itemView)) {
            uiFaqQuestion.text = model.title.resolveToString(itemView.context).fromHtml()
            faqItemContent.text = model.content.resolveToString(itemView.context).fromHtml()
            faqItemContent.isVisible = model.isExpanded

            // A collapsed topic shows the arrow at 0°, and an expanded one rotates it 180°.
            uiFaqArrow.rotation = if (model.isExpanded) ICON_ROTATION_ANGLE_UP else ICON_ROTATION_ANGLE_DOWN
            if (model.child != null) {
                moreAction.isVisible = model.isExpanded
                moreAction.text = model.child?.second?.resolveToString(itemView.context)
                moreAction.setOnClickListener { v -> onMoreClick(v) }
            } else {
                moreAction.isVisible = false
            }
            faqItemHeader.setOnClickListener { v -> onFaqItemClick(this@bind, v) }
        }
    }

    // Both updates below read isExpanded as the state before the click. A collapsed topic (false)
    // therefore gets its arrow turned to 180° and its content shown, whatever the callback does to
    // the model.
    private fun onFaqItemClick(holder: ItemViewHolder, v: View) {
        onFaqItemClicked(model)
        updateArrow(holder.itemView, model)
        updateContent(holder.itemView, model)
    }

    private fun updateArrow(v: View, model: FaqTopic) {
        val animDuration =
            v.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        FaqItemViewBinding.bind(v).uiFaqArrow.animate()
            .setDuration(animDuration)
            .rotation(if (!model.isExpanded) ICON_ROTATION_ANGLE_UP else ICON_ROTATION_ANGLE_DOWN)
            .start()
    }

    private fun updateContent(v: View, model: FaqTopic) {
        val animDuration =
            v.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        val transition = TransitionSet().apply {
            setDuration(animDuration)
            addTransition(AutoTransition())
        }
        // The delayed transition animates the visibility changes made just after it. The cast
        // requires the item root view to be a ViewGroup.
        TransitionManager.beginDelayedTransition(v as ViewGroup, transition)
        with(FaqItemViewBinding.bind(v)) {
            faqItemContent.isVisible = !model.isExpanded

            // This follows the same rule as bind: a child must exist and the topic must end up
            // expanded.
            moreAction.isVisible = !model.isExpanded && model.child != null
        }
    }

    private fun onMoreClick(view: View) {
        onMoreButtonClicked(model)
    }

    private companion object {
        const val ICON_ROTATION_ANGLE_DOWN = 0f
        const val ICON_ROTATION_ANGLE_UP = 180f
    }
}
