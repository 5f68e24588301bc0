package unnamed

/** A documents hub row (picto, title, description); a tap hands back the feature of the entry. */
class ClickableMenuItem(
    item: MenuItemModel,
    private val onClick: (BlueFeature) -> Unit
) : BaseItem<MenuItemModel>(item, EditionLayouts.editionItem) {
    override fun ItemViewHolder.bind() {
        ItemBinder.bind(EditionItemBinding.bind(itemView), model.titleString, model.description, model.drawable)
        itemView.setOnClickListener { onClick(model.tag) }
    }
}
