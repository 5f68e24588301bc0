/*
 * Row built from the text_item layout whose root is a TextView showing the section's name resolved
 * against the item context.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

/**
 * Item showing the model's title in a [TextView].
 */
internal class TextItemViewHolder5(
    model: ChartState.Section
) : BaseItem<ChartState.Section>(
    model = model,
    layout = CoachLayouts.text_item
) {

    override fun ItemViewHolder.bind() {
        // The cast requires the layout's root to be a TextView, otherwise it throws
        // ClassCastException.
        val textView = itemView as TextView

        textView.text = model.name.resolveText(itemContext)
    }
}
