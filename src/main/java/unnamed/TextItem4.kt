/*
 * Binds a text item by resolving the model's date message against the item's context into the
 * row's text view.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * An item displaying a simple text
 */
class TextItem4<T : TextProvider2>(
    model: T
) : BaseItem<T>(model, SecurPassLayouts.item_text) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(CardIds.text).text = model.date.resolveToString(itemContext)
    }

}
