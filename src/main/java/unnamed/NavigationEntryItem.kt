package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A row of the accounts menu that opens another screen: its title and subtitle; a tap hands the
 * row back.
 */
class NavigationEntryItem<T : BankingMenuOption>(
    row: T,
    private val onClick: (T) -> Unit
) : BaseItem<T>(row, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        ItemBinder.bind(
            EditionItemBinding.bind(itemView),
            title = model.title.resolveToString(itemContext),
            description = model.subtitle.resolveToString(itemContext)
        ).setOnClickListener { onClick(model) }
    }
}
