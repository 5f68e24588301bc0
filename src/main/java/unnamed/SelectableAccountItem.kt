package unnamed

import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A product row with a check box: the product's label, its owner or bank, and its balance. A click
 * reports the new checked state; in single choice, a click always selects the row.
 */
class SelectableAccountItem<out T : Any>(
    model: T,
    private val label: Message,
    private val subtitle: Message?,
    private val balance: ColoredAmount?,
    private val checked: Boolean,
    private val singleChoice: Boolean,
    private val onClick: (Boolean) -> Unit
) : BaseItem<T>(model, R.layout.selectable_account_item) {

    override fun ItemViewHolder.bind() {
        val check = itemView.findViewById<CheckBox>(R.id.selectableAccountCheck)
        check.text = label.resolveToString(itemContext)
        check.isChecked = checked
        check.setOnClickListener { onClick(singleChoice || check.isChecked) }
        itemView.findViewById<TextView>(R.id.selectableAccountSubtitle).apply {
            text = subtitle?.resolveToString(itemContext)
            isVisible = subtitle != null
        }
        itemView.findViewById<TextView>(R.id.selectableAccountBalance).apply {
            text = balance?.value?.resolveToString(itemContext)
            balance?.let { setTextColor(it.resolveColor(itemContext)) }
        }
    }
}

/** An aggregated account to select; [singleChoice] for the account a card is associated with. */
fun SelectableAccountItem(
    item: ProductSelectionItem.SelectableAccount,
    onToggle: (String, Boolean) -> Unit,
    singleChoice: Boolean = false
) = SelectableAccountItem(item, item.label, null, item.balance, item.selected, singleChoice) { onToggle(item.id, it) }

/** An account to show in a custom tab; a click toggles it. */
fun SelectableAccountItem(
    item: CustomTabsAccountListItem.Account,
    onClick: (String) -> Unit
) = SelectableAccountItem(item, item.label, item.owner?.let(StringResources::fromString) ?: item.bank?.name, item.balance, item.isChecked, false) { onClick(item.id) }
