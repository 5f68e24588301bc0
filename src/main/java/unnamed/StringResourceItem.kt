/*
 * Shows the title's string resource in the card title view, or null text when there is no title.
 */
package unnamed

class StringResourceItem(model: CardListItem.TitleItem) : BaseItem<CardListItem.TitleItem>(model, LayoutIds.itemCardTitle) {
    override fun ItemViewHolder.bind() {
        CardTitleBinding.bind(itemView).title.text = model.title?.let {
            itemContext.getString(it)
        }
    }
}
