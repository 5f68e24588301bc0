/*
 * Shows a ReportBug model as a button list item. The model's title string resource becomes the
 * button text, and each click calls onClick.
 */
package unnamed

internal class ActionButtonItem(
    model: ReportBug,
    private val onClick: () -> Unit,
) : BaseItem<ReportBug>(model, ItemLayouts.actionButtonItem) {

    override fun ItemViewHolder.bind() {
        val binding = TitleBinding.bind(itemView)
        val title = itemView.context.getString(model.title)

        binding.bindButton(title).setOnClickListener { onClick() }
    }
}
