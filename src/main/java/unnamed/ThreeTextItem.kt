package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ThreeTextItem(
    model: OperationTraysViewDepositItem
) : BaseItem<OperationTraysViewDepositItem>(model, OperationTraysLayoutIds.three_text_item) {

    override fun ItemViewHolder.bind() {
        with(ThreeTextItemBinding.bind(itemView)) {
            // Each field is resolved with the this's context on every bind rather than stored as
            // finished text.
            labelText.text = model.label.resolveToString(itemContext)
            expirationText.text = model.expirationDate.resolveToString(itemContext)
            amountText.text = model.amount.resolveToString(itemContext)
        }
    }
}
