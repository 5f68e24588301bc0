package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A row with a label and a coloured amount, such as the coach balance's incomes and expenses.
 */
class LabelAmountItem<T : OperationTraysHeader>(model: T) : BaseItem<T>(model, R.layout.coach_label_amount_item) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.labelView).text = model.label.resolveToString(itemContext)
        with(itemView.findViewById<TextView>(R.id.amountView)) {
            text = model.amount.value.resolveToString(itemContext)
            setTextColor(model.amount.resolveColor(itemContext))
        }
    }
}
