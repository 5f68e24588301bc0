/*
 * List item that shows a loan detail as a title, read from a string resource id, with its detail
 * text resolved against the item context; both are passed to ItemBinder.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TitledStringItem(model: LoanDetailItem.Detail) :
    BaseItem<LoanDetailItem.Detail>(model, R.layout.edition_item) {
    override fun ItemViewHolder.bind() {
        val binding = EditionItemBinding.bind(itemView)
        val title = itemContext.getString(model.title)
        ItemBinder.bind(binding, title, model.detail.resolveToString(itemContext))
    }
}
