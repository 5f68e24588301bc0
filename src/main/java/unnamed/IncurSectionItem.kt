package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.accounts.ui.incur.IncurListItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Section header of a card incur list.
 */
class IncurSectionItem(item: IncurListItem.SectionUIModel) :
    BaseItem<IncurListItem.SectionUIModel>(item, R.layout.item_incur_section) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.text.resolveToString(itemContext)
    }
}
