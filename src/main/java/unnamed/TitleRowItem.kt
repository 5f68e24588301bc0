package unnamed

class TitleRowItem(
   model: DefaultSpringProvider
) : BaseItem<DefaultSpringProvider>(model, R.layout.title_row_item) {

    override fun ItemViewHolder.bind() {
        // The title is always StringRes2.title, whatever the model holds.
        TitleItemBinding.bind(itemView).title.setText(StringRes2.title)
    }
}
