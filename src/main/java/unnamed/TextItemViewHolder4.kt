/*
 * Binds a product-selection header by writing its resolved title into the row's text view.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemViewHolder4(model: ProductSelectionItem.Header) : BaseItem<ProductSelectionItem.Header>(model, SecurPassLayouts.item_account_list_header) {

    override fun ItemViewHolder.bind() {
        // Casts the root view to TextView, so the header layout's root must be a TextView or bind
        // throws.
        with(itemView as TextView) {
            text = model.title.resolveToString(itemContext)
        }
    }
}
