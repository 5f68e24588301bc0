/*
 * Binds one notification center message to its row view: text comes from the model, while
 * background, title style and the new-item marker follow the model's message state, and a tap
 * hands the model back through the supplied callback.
 */
package unnamed

import android.view.View
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class NotificationRowBinder(
    model: NotificationCenterMessageUiModel,
    private val onItemClick: (NotificationCenterMessageUiModel) -> Unit
) : BaseItem<NotificationCenterMessageUiModel>(model, R.layout.notification_row) {

    override fun ItemViewHolder.bind() {
        val binding = NotificationRowBinding.bind(itemView)
        // Shadows the holder's itemView with the binding root for the rest of bind.
        val itemView = binding.root
        itemView.setOnClickListener { handleItemClick(this@NotificationRowBinder) }

        val context = itemView.context
        itemView.setBackgroundColor(ContextColors.getColor(context, model.notificationMessageState.background))
        binding.title.text = model.title
        TextViewCompat.setTextAppearance(binding.title, model.notificationMessageState.titleStyle)
        binding.message.text = model.message
        // A null dateInformation sets the text to null, leaving the date view empty.
        binding.dateInformation.text = model.dateInformation?.resolveToString(itemContext)
        binding.newNotification.visibility =
            if (model.notificationMessageState.newVisibility) View.VISIBLE else View.GONE
    }

    private fun handleItemClick(binder: NotificationRowBinder) {
        binder.onItemClick(binder.model)
    }
}
