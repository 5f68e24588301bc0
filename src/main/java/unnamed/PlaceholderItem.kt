package unnamed

/**
 * Shows a fixed layout for any row model (divider, spacer, loading row); the model is never read.
 */
internal class PlaceholderItem<T>(model: T) : BaseItem<T>(
    model, DirectDebitLayouts.placeholderItem
) {
    // Nothing to bind: the layout is static.
    override fun ItemViewHolder.bind() {
    }
}
