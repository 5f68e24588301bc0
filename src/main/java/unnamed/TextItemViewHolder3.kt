/*
 * Row that writes the error of a text error item into its text view.
 */
package unnamed

class TextItemViewHolder3(model: NotificationItem.TextError) : BaseItem<NotificationItem.TextError>(model, CoachLayouts.textItem) {

    override fun ItemViewHolder.bind() {
        val binding = TextItemBinding.bind(itemView)
        binding.text.setText(model.error)
    }
}
