/*
 * List item that shows an illustrated label's title and picto in a shared layout and passes its
 * own model to the callback when tapped.
 */
package unnamed

internal class ClickableTitleItem2(
    model: FormItem.IllustratedLabelItem,
    private val callback: (FormItem) -> Unit
) : BaseItem<FormItem.IllustratedLabelItem>(model, R.layout.item_clickable_title) {

    override fun ItemViewHolder.bind() {
        val binding = ItemBinding.bind(itemView)
        binding.bindItemWithText(
            text = itemContext.getString(model.title),
            pictoRes = model.picto
        ).setOnClickListener {
            callback.invoke(model)
        }
    }
}
