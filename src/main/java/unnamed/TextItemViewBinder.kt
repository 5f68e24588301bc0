/*
 * Binds a list item in the TEXT_ITEM layout whose text view always shows the fixed no-transaction
 * label.
 */
package unnamed

import android.widget.TextView

public class TextItemViewBinder : BaseItem<TransactionState.NoTransaction> {
    public constructor(model: TransactionState.NoTransaction) : super(model, LayoutIds.TEXT_ITEM) {
    }

    public override fun ItemViewHolder.bind() {
        val tv: TextView = itemView.findViewById(ViewIds.text)
        tv.setText(ThresholdLabels.noTransactionText)
    }
}
