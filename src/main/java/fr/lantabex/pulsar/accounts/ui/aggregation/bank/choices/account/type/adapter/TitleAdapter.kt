/*
 * Binds the title row by writing the resolved title message straight into the item's root view,
 * which the cast requires to be a TextView.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.SecurPassLayouts

internal class TitleAdapter(
    model: AccountTypeItem.Title
): BaseItem<AccountTypeItem.Title>(model, SecurPassLayouts.item_account_type_title) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.title.resolveToString(itemContext)
    }
}
