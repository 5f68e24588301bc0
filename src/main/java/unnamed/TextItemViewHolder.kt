package unnamed

import android.widget.TextView

class TextItemViewHolder(model: ListItemModel.OpenTransaction) :
    BaseItem<ListItemModel.OpenTransaction>(model, LayoutIds.textItem) {

    override fun BaseViewHolder.bind() {
        // The label is fixed, and the bound model's data is not used for the text.
        itemView.findViewById<TextView>(ViewIds.itemText).setText(ThresholdLabels.itemLabel)
    }
}
