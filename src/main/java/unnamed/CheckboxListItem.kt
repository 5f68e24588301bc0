/*
 * Binds a CardRowItem onto the reminder row: icon and texts are copied from the model, the
 * deferred card shows only for deferred rows, and the checkbox mirrors isChecked.
 */
package unnamed

import android.view.View

/**
 * Card row item with a checkbox; checking it or clicking the row reports the row id.
 */
internal class CheckboxListItem(model: CardListItem3.CardRowItem, private val onChecked: (id: String) -> Unit) :
        BaseItem<CardListItem3.CardRowItem>(model, R.layout.list_reminder_item_view) {

    override fun ItemViewHolder.bind() {
        with(ListReminderItemViewBinding.bind(itemView)) {
            avatar.setImageResource(model.icon)
            title.text = model.title
            subtitle.text = model.subtitle
            message.text = model.message
            disabledMessage.text = model.disabledMessage

            // GONE rather than INVISIBLE, so non-deferred rows reserve no space for the card.
            cardDeferred.visibility =
                    if (model.isDeferred) View.VISIBLE
                    else View.GONE

            // The listener ignores both arguments, so the callback receives only the row id and
            // not the new checked state.
            checkbox.setCheckedSilently(model.isChecked) { _, _ -> onChecked(model.id) }

            com.appdynamics.eumagent.runtime.b.C(root) { onChecked(model.id) }
        }
    }
}
