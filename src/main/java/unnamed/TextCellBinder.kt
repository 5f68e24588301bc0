package unnamed

class TextCellBinder(model: TextCellModel) : BaseItem<TextCellModel>(model, LayoutIds.itemTextCell) {

    override fun ItemViewHolder.bind() {
        // The binding is rebuilt from itemView on every bind.
        val binder = TextCellBinding.bind(itemView)
        binder.label.text = getModel().getText()
    }
}
