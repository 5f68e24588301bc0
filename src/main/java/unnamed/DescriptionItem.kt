package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

/**
 * The head of a bank's login form: the bank's name and logo over the form's description.
 */
class DescriptionItem(model: FormField.Bank) : BaseItem<FormField.Bank>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        ItemBinder.bind(
            EditionItemBinding.bind(itemView),
            title = model.bankName,
            description = model.formDescription.resolveText(itemContext),
            icon = model.bankIcon
        )
    }
}
