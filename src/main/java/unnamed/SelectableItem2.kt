package unnamed

import android.view.View

class SelectableItem2(
    model: ItemModel,
    private val selectable: Boolean,
    private val clickListener: (ItemModel) -> Unit
) : BaseItem<ItemModel>(model, R.layout.selectable_item) {

    var selected: Boolean = false
        private set

    /**
     * Called on every bind, so all views are reset from the model each time.
     */
    override fun ItemViewHolder.bind() = with(SelectableItemBinding.bind(itemView)) {
        title.text = itemContext.getString(
            R.string.item_title_format, itemContext.getString(model.category.labelRes), model.startDate.format(
                DateFormats.dayShortMonthYear
            )
        )
        subtitle.text = model.label
        dateText.text =
            itemContext.getString(
                R.string.item_date_format,
                model.endDate.format(DateFormats.dayMonthNameYear)
            )
        // Restores the toggled selection when a recycled view is bound again.
        root.isSelected = selected

        model.status.extraLabelRes?.let {
            extra.setText(it)
            extra.visibility = View.VISIBLE
        } ?: run {
            // Clears the text so a label from an earlier model is not kept.
            extra.text = ""
            extra.visibility = View.GONE
        }

        if (model.isClickable) {
            root.setOnClickListener {
                // Selection flips only for selectable items, but clickListener is called for every
                // click.
                if (selectable) {
                    selected = !selected
                    root.isSelected = selected
                }
                clickListener(model)
            }
        }
    }
}
