/*
 * Row bound to item_button_titled that shows the model's title resource as button text and passes
 * the model to the callback when tapped.
 */
package unnamed

class TitledButtonItem(
    model: FormItem.SimpleLabelItem,
    private val callback: Function1<FormItem, Unit>
) : BaseItem<FormItem.SimpleLabelItem>(model, R.layout.item_button_titled) {

    override fun ItemViewHolder.bind() {
        val binding = TitleBinding.bind(itemView)
        val title = itemContext.getString(model.title)
        binding.bindButton(title).setOnClickListener { callback(model) }
    }
}
