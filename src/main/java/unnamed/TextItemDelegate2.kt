/*
 * Binds detailed information entries to the edition item layout. The title and content are
 * resolved to strings with the item's context, and the layout's icon is always hidden. Binding
 * happens on every bind call, so recycled views get fresh text.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TextItemDelegate2(model: DetailedInformationEntries) : BaseItem<DetailedInformationEntries>(model, R.layout.edition_item) {
    override fun ItemViewHolder.bind() {
        EditionItemBinding.bind(itemView).apply {
            title.text = model.title.resolveToString(itemContext)
            content.text = model.content.resolveToString(itemContext)
            icon.visibility = View.GONE
        }
    }
}
