/*
 * Binds one action item row: it shows an optional info message, gives that box a warning style and
 * title for book actions, and wires at most one action button to the model's click callback. Both
 * buttons are hidden first, so a recycled view never keeps a button left visible by an earlier
 * bind.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.widget.InfoBox

class ActionItemViewHolder(model: ActionItemModel) :
    BaseItem<ActionItemModel>(model, ToasterLayoutIds.actionItem) {

    override fun ItemViewHolder.bind() {
        with(ActionItemBinding.bind(itemView)) {
            hideActionButtons(this)
            val isActionVisible = model.isActionVisible
            val infoMessage = model.infoMessage

            infoMessageBox.isVisible = infoMessage != null
            infoMessageBox.setText(infoMessage?.resolveToString(infoMessageBox.context))
            if (model.userActionItem?.userActionType == RaveRequestType.BOOK) {
                infoMessageBox.setStyle(InfoBox.Style.WARNING)
                infoMessageBox.setTitle(infoMessageBox.context.getString(R.string.reference_will_not_be_validate_title))
            }
            infoBox.isVisible = isActionVisible
            model.userActionItem?.also {
                // A button is bound only while the info box is hidden; when isActionVisible is
                // true, both buttons stay hidden from hideActionButtons.
                if (!isActionVisible) bindActionButton(this, it)
            }
        }
    }


    private fun hideActionButtons(binding: ActionItemBinding) {
        binding.actionButtonPrimary.visibility = View.GONE
        binding.actionButtonSecondary.visibility = View.GONE
    }

    private fun bindActionButton(binding: ActionItemBinding, userActionItem: UserActionItem) {
        // With several user actions the secondary button is used, otherwise the primary one.
        with(if (model.isMultipleUserActions) binding.actionButtonSecondary
        else binding.actionButtonPrimary) {
            text = stringRes(userActionItem.userActionType.label).resolveToString(context)
            // Book actions keep the button hidden, since their info box carries the warning
            // instead.
            visibility =
                if (userActionItem.userActionType != RaveRequestType.BOOK) View.VISIBLE else View.GONE
            setOnClickListener {
                showProgress()
                // A null actionReference is sent as an empty string.
                model.onActionClick(
                    userActionItem,
                    model.actionReference ?: "",
                    model.serviceCategory
                )
            }
        }
    }
}
