/*
 * Renders a subscription credit entry as a clickable row and hands that entry to the supplied
 * listener when the row is tapped.
 */
package unnamed

import android.view.View

class ActionItemHolder(
    model: SubscriptionCreditItemEntry,
    private val clickListener: (model: SubscriptionCreditItemEntry) -> Unit
) : BaseItem<SubscriptionCreditItemEntry>(model, ActionLayouts.action_item) {

    override fun ItemViewHolder.bind() {
        with(ItemLayoutBinding.bind(itemView)) {
            // The label and detail are string resource ids, resolved against the item's context.
            val title = itemContext.getString(model.label)
            val description = itemContext.getString(model.detail)
            val icon = model.picto
            bindItem(text = title, subtext = description, pictoRes = icon).setOnClickListener { onClick(it) }
        }
    }

    private fun onClick(view: View) {
        clickListener.invoke(model)
    }
}
