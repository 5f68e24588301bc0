package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A bank's synchronisation error row: its title and explanation. Only an error the user can fix
 * (clickable) runs [onClick] when tapped.
 */
class ErrorItemView(model: AccountListItem.ErrorItem, private val onClick: () -> Unit) :
    BaseItem<AccountListItem.ErrorItem>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        val row = ItemBinder.bind(
            EditionItemBinding.bind(itemView),
            title = model.title.resolveToString(itemContext),
            description = model.description.resolveText(itemContext)
        )
        if (model.clickable) row.setOnClickListener { onClick() } else row.setOnClickListener(null)
    }
}
