package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A label and value row of a transaction's details; with onClick, a tap on the row hands it over.
 */
class ItemWrapper(
    model: TransactionLabel,
    private val onClick: ((TransactionLabel) -> Unit)?,
) : BaseItem<TransactionLabel>(model, R.layout.item_label_value) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.labelText).text = model.labelId.resolveToString(itemContext)
        itemView.findViewById<TextView>(R.id.valueText).text = model.value.resolveToString(itemContext)
        itemView.setOnClickListener(onClick?.let { click -> { click(model) } })
    }
}
