/*
 * Binds an OperationEntry to the amount row layout: the label goes into the title, the count goes
 * through a format string, and value plus currency become a colored amount text. The model comes
 * from BaseItem and the view from the ItemViewHolder receiver.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

class AmountItemBinder(
    item: OperationEntry
) :
    BaseItem<OperationEntry>(
        item,
        LayoutRes.AMOUNT_ITEM
    ) {
    override fun ItemViewHolder.bind() {
        val binding = AmountItemBinding.bind(itemView)
        with(binding) {
            titleView.text = this@AmountItemBinder.model.label
            // The count is the only format argument passed to the COUNT_FORMAT string resource.
            countView.text =
                itemContext.getString(
                    IntradayStrings.COUNT_FORMAT,
                    this@AmountItemBinder.model.count
                )
            // Value and currency are wrapped into an Amount so ColoredAmount can format and color
            // them together.
            amountView.text =
                ColoredAmount(
                        amount = Amount(
                            amount = this@AmountItemBinder.model.value,
                            currency = this@AmountItemBinder.model.currency
                        )
                    ).coloredValue.resolveText(itemContext)
        }
    }
}
