package unnamed

/**
 * The illustration row of the Visa benefits list.
 */
class IllustrationItemView(model: DisplayItem.Illustration) :
    BaseItem<DisplayItem.Illustration>(model, R.layout.illustration_item) {

    override fun ItemViewHolder.bind() {
        IllustrationItemBinding.bind(itemView).illustration.setImageResource(model.illustration)
    }
}
