package fr.lantabex.pulsar.coach.ui.notifications.common.adapters

import android.view.View
import com.appdynamics.eumagent.runtime.b
import unnamed.BaseItem
import unnamed.CardsChoiceRequests
import unnamed.EditionItemBinding
import unnamed.ItemViewHolder
import unnamed.LayoutIds4
import unnamed.NotificationsItem
import unnamed.bindTitleDescription

class NotificationItemBinder(
        model: NotificationsItem.NotificationsTitleDescriptionItem,
        private val callback: (notification: CardsChoiceRequests) -> Unit) : BaseItem<NotificationsItem.NotificationsTitleDescriptionItem>(model, LayoutIds4.notificationTitleDescriptionItem) {

    override fun ItemViewHolder.bind() {
        val itemBinding = EditionItemBinding.bind(itemView)
        val title = context.getString(model.title)
        // Each resource id is resolved and the results are joined with " - ", so two ids give
        // "first - second" and an empty list gives an empty string.
        val description = model.description.joinToString(" - ") { context.getString(it) }

        b.C(itemBinding.bindTitleDescription(title, description)) { onItemClicked(it) }
    }

    private fun onItemClicked(v: View) {
        // The clicked view is ignored, and only the model's notification is passed on.
        callback(model.notification)
    }

}
