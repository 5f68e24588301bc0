/*
 * Binds an icon model to a list row by setting its image resource.
 */
package unnamed

class IconItem(model: IconItems.IconItemModel) : BaseItem<IconItems.IconItemModel>(model, ItemTypes.ICON) {
    override fun ItemViewHolder.bind() {
        with(IconItemBinding.bind(itemView)) {
            icon.setImageResource(model.iconResId)
        }
    }
}
