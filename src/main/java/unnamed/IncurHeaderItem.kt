package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The sticky header above a card's deferred (incurred) transactions, showing their debit date.
 */
class IncurHeaderItem(model: ListRow.IncurHeader) : BaseItem<ListRow.IncurHeader>(model, R.layout.item_history_header) {
    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.historyHeaderTitle).text = model.date.resolveToString(itemContext)
    }
}
