/*
 * Binds a filter header row: inflates the header layout and shows the model's title, resolved
 * against the item's context.
 */
package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.FilterItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class FilterItemBinder(model: FilterItem.Title) :
    BaseItem<FilterItem.Title>(model, R.layout.adapter_element_filter_header) {
    override fun ItemViewHolder.bind() {
        FilterItemBinding.bind(itemView).label.text = model.title.resolveToString(itemContext)
    }
}
