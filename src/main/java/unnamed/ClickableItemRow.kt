/*
 * Binds an insurance entry into a list row showing its client name, formatted contract id and
 * icon, and hands that entry to the callback when the row is tapped.
 */
package unnamed

class ClickableItemRow(
    model: InsuranceItemEntry,
    private val callback: (InsuranceItemEntry) -> Unit,
) : BaseItem<InsuranceItemEntry>(model, ItemLayouts.clickableItem) {

    override fun ItemViewHolder.bind() {
        val ui = ClickableItemBinding.bind(itemView)
        ui.titleText.text = model.clientName
        ui.subtitleText.text = model.contractIdFormatted
        ui.iconView.setImageResource(model.picto)
        ui.root.setOnClickListener {
            callback(model)
        }
    }
}
