/*
 * Shows an Info label, resolved to a string with the item context, in the item view.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItem3(model: ProductSelectionItem.Info) : BaseItem<ProductSelectionItem.Info>(model, TextLayouts.textItem) {
    /**
     * The item view must itself be a TextView, or the cast throws ClassCastException.
     */
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.label.resolveToString(itemContext)
    }
}
