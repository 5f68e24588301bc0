package unnamed

import androidx.core.view.ViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TwoLineTextItem(model: AccountListItem.Section) :
    BaseItem<AccountListItem.Section>(model, R.layout.two_line_text_layout) {

    override fun bind(holder: ItemViewHolder) {
        val b = TwoLineTextBinding.bind(holder.itemView)
        with(b) {
            primaryText.text = model.name.resolveToString(holder.itemContext)
            with(secondaryText) {
                // Without an amount the secondary text is cleared, but its previous colour stays.
                text = model.amount?.value?.resolveToString(holder.itemContext)
                model.amount?.let { setTextColor(it.resolveColor(holder.itemContext)) }
            }
            ViewCompat.setScreenReaderFocusable(root, true)
        }
    }
}
