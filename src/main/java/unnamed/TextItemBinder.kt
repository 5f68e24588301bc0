/*
 * Binds any model that has text to a deposit-section row, resolving the text against the item's
 * context on every bind.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemBinder<T : HasText>(model: T) : BaseItem<T>(
    model,
    OperationTraysItemLayouts.item_deposit_section
) {
    override fun ItemViewHolder.bind() {
        DepositSectionItemBinding.bind(itemView).textView.text =
            this@TextItemBinder.model.text.resolveToString(itemContext)
    }
}
