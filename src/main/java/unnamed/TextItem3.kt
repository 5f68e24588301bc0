package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItem3(model: ItemModels.Item) : BaseItem<ItemModels.Item>(model, TextLayouts.textItem) {
    /**
     * The item's root view must be a TextView, otherwise the cast throws.
     */
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = resolveToString(model.label, itemContext)
    }
}
