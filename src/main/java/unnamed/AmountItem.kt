package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

/**
 * A row with a label and, beside it, the amount it totals when there is one (e.g. the header of
 * search results: the count of transactions and their sum).
 */
class AmountItem<T : AmountProvider>(model: T) : BaseItem<T>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        ItemBinder.bind(
            EditionItemBinding.bind(itemView),
            title = model.label.resolveText(itemContext),
            description = model.amount?.formatted(false)
        )
    }
}
