/*
 * Binds a list header's title, resolved to a string, into a row whose root view is cast to
 * TextView.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemBinder6(
    item: ListItem4.Header
) : BaseItem<ListItem4.Header>(
    item,
    ItemLayoutRes.TEXT_TITLE
) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text =
            model.title.resolveToString(itemContext)
    }
}
