package unnamed

import android.view.View

/**
 * Binds one credit entry to the action layout; clicks hand the listener the bound model, not the
 * clicked view.
 */
class ActionItemHolder(
    model: SubscriptionCreditItemEntry,
    private val clickListener: (model: SubscriptionCreditItemEntry) -> Unit
) : BaseItem<SubscriptionCreditItemEntry>(model, ActionLayouts.action_item) {

    override fun ItemViewHolder.bind() {
        with(ItemBinding.bind(itemView)) {
            // label and detail are string resource ids, resolved against the item view's context.
            val title = context.getString(model.label)
            val description = context.getString(model.detail)
            val icon = model.picto
            bindItem(title = title, description = description, iconRes = icon).setOnClickListener { onClick(it) }
        }
    }

    private fun onClick(view: View) {
        clickListener.invoke(model)
    }
}
