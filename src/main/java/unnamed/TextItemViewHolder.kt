/*
 * List item wrapping an open transaction; binding ignores the model and puts
 * ThresholdLabels.itemLabel into the text view.
 */
package unnamed

import android.widget.TextView

class TextItemViewHolder(model: TransactionState.OpenTransaction) :
    BaseItem<TransactionState.OpenTransaction>(model, LayoutIds.textItem) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(ViewIds.itemText).setText(ThresholdLabels.itemLabel)
    }
}
