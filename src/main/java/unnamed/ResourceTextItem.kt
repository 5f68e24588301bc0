/*
 * Renders a history date header row, resolving the model's date resource to text with the item's
 * context on each bind.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ResourceTextItem(model: HistoryListItem.DateHeader) : BaseItem<HistoryListItem.DateHeader>(
    model = model,
    layout = HistoryLayouts.dateHeaderItem
) {

    override fun ItemViewHolder.bind() {
        itemView
            .findViewById<TextView>(HistoryViewIds.dateText).text = model.date.resolveToString(itemContext)
    }
}
