package unnamed

class TitleRowItem(
   model: NoOtherAccountsEntry
) : BaseItem<NoOtherAccountsEntry>(model, R.layout.title_row_item) {

    override fun ItemViewHolder.bind() {
        // The title is always IntradayStrings.title, whatever the model holds.
        TitleItemBinding.bind(itemView).title.setText(IntradayStrings.title)
    }
}
