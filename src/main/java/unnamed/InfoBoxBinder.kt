/*
 * Binds a ContextItem.Infobox model to an info-box list row: the row view is bound through
 * InfoBoxBinding, and the model label and value become the InfoBox title and text.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.validation.outband.context.ContextItem
import fr.lantabex.pulsar.ui.widget.InfoBox

class InfoBoxBinder(model: ContextItem.Infobox) : BaseItem<ContextItem.Infobox>(model, ItemType.info_box) {
    override fun ItemViewHolder.bind() {
        val binding =
                InfoBoxBinding.bind(itemView)

        val infoBox: InfoBox = binding.infoBox
        infoBox.apply {
            setTitle(model.label)
            setText(model.value)
        }
    }
}
