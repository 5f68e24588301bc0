package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ThreeTextItem(
    model: OperationTraysViewDepositItem
) : BaseItem<OperationTraysViewDepositItem>(model, OperationTraysLayoutIds.three_text_item) {

    override fun bind(holder: ItemViewHolder) {
        with(ThreeTextItemBinding.bind(holder.itemView)) {
            // Each field is resolved with the holder's context on every bind rather than stored as
            // finished text.
            labelText.text = model.label.resolveToString(holder.itemContext)
            expirationText.text = model.expirationDate.resolveToString(holder.itemContext)
            amountText.text = model.amount.resolveToString(holder.itemContext)
        }
    }
}
