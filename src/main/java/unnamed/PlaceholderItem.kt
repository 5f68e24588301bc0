package unnamed

/**
 * Shows a fixed layout for a Divider2 model; the model is never read.
 */
internal class PlaceholderItem(model: ListItem5.Divider2) : BaseItem<ListItem5.Divider2>(
    model, LayoutIds5.placeholderItem
) {
    // Nothing to bind: the layout is static.
    override fun ServiceRequestItem.bind() {
    }
}
