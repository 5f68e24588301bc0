/*
 * List row that shows an intraday settings accounts section's name, turned into a string with the
 * row view's context.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextListItem(model: IntradaySettingsAccountsSection) :
    BaseItem<IntradaySettingsAccountsSection>(model, LayoutRes.TEXT_LIST_ITEM) {

    override fun ItemViewHolder.bind() {
        val binding = TextItemBinding.bind(itemView)

        binding.textView.text = model.name.resolveToString(itemView.context)
    }

}
