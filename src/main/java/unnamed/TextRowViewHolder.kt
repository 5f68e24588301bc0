/*
 * Binds a Family row by resolving its label with the item context and setting it as text, so the
 * textRowItem layout root must be a TextView.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextRowViewHolder(model: CustomTabsAccountListItem.Family) : BaseItem<CustomTabsAccountListItem.Family>(
    model = model,
    layout = SecurPassLayouts.textRowItem,
) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.label.resolveToString(itemContext)
    }
}
