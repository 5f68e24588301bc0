package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The name of a group of accounts in the history account filter.
 */
class OrdersHistorySectionItem(section: OperationTraysViewOrdersHistoryAccountSection) :
    BaseItem<OperationTraysViewOrdersHistoryAccountSection>(section, R.layout.section_header_item) {

    override fun ItemViewHolder.bind() {
        SectionHeaderItemBinding.bind(itemView).headline.text = model.name.resolveToString(itemContext)
    }
}
