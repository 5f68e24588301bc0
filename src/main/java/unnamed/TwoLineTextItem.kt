/*
 * List row showing a synthesis section's name and, when present, its amount in the amount's own
 * color. The row is marked as a single screen-reader focus target.
 */
package unnamed

import androidx.core.view.ViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class TwoLineTextItem(model: SynthesisRow.Section) :
    BaseItem<SynthesisRow.Section>(model, R.layout.two_line_text_layout) {

    override fun ItemViewHolder.bind() {
        val b = TwoLineTextBinding.bind(itemView)
        with(b) {
            primaryText.text = model.name.resolveToString(itemContext)
            with(secondaryText) {
                // With no amount, the text is cleared but the color from a previous bind stays.
                text = model.amount?.value?.resolveToString(itemContext)
                model.amount?.let { setTextColor(it.resolveColor(itemContext)) }
            }
            ViewCompat.setScreenReaderFocusable(root, true)
        }
    }
}
