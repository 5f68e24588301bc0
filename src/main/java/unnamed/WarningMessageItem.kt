/*
 * Binds a form warning-message model to the WARNING_MESSAGE layout, resolving the model's error
 * message to a string with the item's context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class WarningMessageItem(model: FormField.WarningMessage) : BaseItem<FormField.WarningMessage>(model, SecurPassLayouts.WARNING_MESSAGE) {

    override fun ItemViewHolder.bind() {
        val binding = ItemWarningMessageBinding.bind(this.itemView)

        binding.warningMessage.setTextOrHide(model.errorMessage.resolveToString(itemContext))
    }
}
