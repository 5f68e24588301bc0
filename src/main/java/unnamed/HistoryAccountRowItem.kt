package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * An account of the history account filter: its title, label and balance; a click picks it.
 */
class HistoryAccountRowItem(
    section: OperationTraysViewOrdersHistoryAccount,
    private val listener: (InputListener) -> Unit,
    private val isVisibleDivider: Boolean
) : BaseItem<OperationTraysViewOrdersHistoryAccount>(section, OperationTraysItemLayouts.accountFilterItem) {

    override fun ItemViewHolder.bind() {
        with(AccountFilterItemBinding.bind(itemView)) {
            textView.text = "${model.title}\n${model.label}  ${Amount(amount = model.balance).formatted()}"
            itemView.setOnClickListener { listener.invoke(model) }
            divider.visibility = if (isVisibleDivider) View.VISIBLE else View.GONE
        }
    }
}
