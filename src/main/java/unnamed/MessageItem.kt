package unnamed

/**
 * A maintenance message row: its title over its text.
 */
class MessageItem(model: MaintenanceListItem.Message) : BaseItem<MaintenanceListItem.Message>(model, R.layout.edition_item) {

    override fun ItemViewHolder.bind() {
        ItemBinder.bind(EditionItemBinding.bind(itemView), model.message.title, model.message.message)
    }
}
