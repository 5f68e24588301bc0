/*
 * Binds a LabelEntry as a button whose enabled state and clickability both follow the entry's
 * available flag.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class ClickableItemDelegate(
    model: LabelEntry,
    private val onItemClick: (SettingMenuEntry) -> Unit
) : BaseItem<LabelEntry>(
    model,
    R.layout.item_button
) {

    override fun ItemViewHolder.bind() {
        with(TitleBinding.bind(itemView)) {
            this.bindButton(text = model.title.resolveToString(itemContext),
                isEnabled = model.available).apply {
                if (model.available) {
                    setOnClickListener { onItemClick(model) }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }
}
