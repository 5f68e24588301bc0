/*
 * A list item for a contract that shows its title, dates and signature status, and lets the user
 * toggle selection only while a subscriber signature is awaited.
 */
package unnamed

import android.view.View

class SelectableItem2(
    model: Contract,
    private val selectable: Boolean,
    private val clickListener: (Contract) -> Unit
) : BaseItem<Contract>(model, R.layout.selectable_item) {

    /**
     * Only the click handler changes this, and bind copies it onto the root view.
     */
    var selected: Boolean = false
        private set

    override fun ItemViewHolder.bind() = with(SelectableItemBinding.bind(itemView)) {
        title.text = itemContext.getString(
            R.string.item_title_format, itemContext.getString(model.canalVenteTypeEnum.textRes), model.subscriptionDate.format(
                DateFormats.dayShortMonthYear
            )
        )
        subtitle.text = model.title
        dateText.text =
            itemContext.getString(
                R.string.item_date_format,
                model.expirationDate.format(DateFormats.dayMonthNameYear)
            )
        // This reapplies the stored state each time the item is bound, so a reused view shows this
        // item's selection.
        root.isSelected = selected

        model.signatureStatus.text?.let {
            extra.setText(it)
            extra.visibility = View.VISIBLE
        } ?: run {
            // The text is cleared as well as hidden, so a reused view keeps no earlier status.
            extra.text = ""
            extra.visibility = View.GONE
        }

        if (model.isWaitingSubscriberSignature) {
            root.setOnClickListener {
                // A non-selectable item still reports the click but does not toggle.
                if (selectable) {
                    selected = !selected
                    root.isSelected = selected
                }
                clickListener(model)
            }
        } else {
            // Removing the listener stops a reused view from keeping a handler bound to another
            // item.
            root.setOnClickListener(null)
        }
    }
}
