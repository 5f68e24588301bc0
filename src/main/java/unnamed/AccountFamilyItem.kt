package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** The heading of an account family in the custom tab's account selection. */
class AccountFamilyItem(model: CustomTabsAccountListItem.Family) :
    BaseItem<CustomTabsAccountListItem.Family>(model, SecurPassLayouts.textRowItem) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.label.resolveToString(itemContext)
    }
}
