/*
 * Shows the model's resolved text in the item's root view, which must be a TextView.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItem5(model: TextModel) : BaseItem<TextModel>(model, R.layout.item_text) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.text.resolveToString(itemContext)
    }
}
