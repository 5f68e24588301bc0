/*
 * Shows a titled model in the clickable-title row layout and hands the model's source to the
 * supplied callback when the row is tapped.
 */
package unnamed

import android.view.View

internal class ClickableTitleItem<T : TitledSource>(
    model:T,
    private val onItemClicked: (LinkItem) -> Unit) : BaseItem<T>(model, ItemLayouts.CLICKABLE_TITLE) {
    override fun ItemViewHolder.bind() {
        with(ClickableTitleBinding.bind(itemView)) {
            title.setText(model.title)
            // With no number, the subtitle is removed from the layout, not just left empty.
            subtitle.visibility = if (model.number == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            model.number?.let { subtitle.setText(it) }
            root.setOnClickListener {
                onItemClicked(model.source)
            }
        }
    }
}
