package unnamed

class ModelBinder(
    model: ListItem7.DividerItem
): BaseItem<ListItem7.DividerItem>(model, SecurPassLayouts.dividerItem) {

    /**
     * Binding is a no-op, so only the divider layout is shown.
     */
    override fun ItemViewHolder.bind() {}
}
