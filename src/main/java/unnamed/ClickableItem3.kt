/*
 * Binds a Currency2 into the item layout, showing its name and code, and passes that model to
 * onItemClick when the row is tapped.
 */
package unnamed

internal class ClickableItem3(
    model: Currency2,
    private val onItemClick: (Currency2) -> Unit,
) : BaseItem<Currency2>(model, R.layout.item) {
    override fun ItemViewHolder.bind() {
        val binding = ItemBinding2.bind(itemView)
        binding.apply {
            title.text = model.name
            subtitle.text = model.getCode()

            itemView.setOnClickListener { onItemClick(model) }
        }
    }
}
