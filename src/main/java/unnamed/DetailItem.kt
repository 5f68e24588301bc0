/*
 * List item that binds an extra menu entry's title and subtitle into the edition item layout
 * through ItemBinder.
 */
package unnamed

internal class DetailItem(
    model: ExtraMenuItem
) : BaseItem<ExtraMenuItem>(
    model = model,
    layout = EditionLayouts.editionItem
) {
    override fun ItemViewHolder.bind() {
        EditionItemBinding.bind(
            itemView
        ).apply {
            ItemBinder.bind(
                binding = this,
                title = model.title,
                description = model.subtitle
            )
        }
    }
}
