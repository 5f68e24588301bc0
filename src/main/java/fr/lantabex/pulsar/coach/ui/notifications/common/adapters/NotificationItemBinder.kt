/*
 * Binds one notification row from a model holding a title resource, a list of description
 * resources and a notification id. Clicking the row passes that id to the supplied callback.
 */
package fr.lantabex.pulsar.coach.ui.notifications.common.adapters

import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.BaseItem
import unnamed.EditionItemBinding
import unnamed.ItemViewHolder
import unnamed.CoachLayouts
import unnamed.CoachNotificationItem
import unnamed.ItemBinder

class NotificationItemBinder(
        model: CoachNotificationItem.NotificationsTitleDescriptionItem,
        private val callback: (notification: CoachNotificationIdEnum) -> Unit) : BaseItem<CoachNotificationItem.NotificationsTitleDescriptionItem>(model, CoachLayouts.notificationTitleDescriptionItem) {

    override fun ItemViewHolder.bind() {
        val itemBinding = EditionItemBinding.bind(itemView)
        val title = itemContext.getString(model.title)
        // Example: descriptions resolving to "A" and "B" give "A - B"; an empty list gives an
        // empty string.
        val description = model.description.joinToString(" - ") { itemContext.getString(it) }

        b.C(ItemBinder.bind(itemBinding, title, description)) { onItemClicked(it) }
    }

    private fun onItemClicked(v: View) {
        // The id comes from the model, not from the clicked view.
        callback(model.notification)
    }

}
