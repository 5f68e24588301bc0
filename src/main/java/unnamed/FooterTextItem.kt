/*
 * Binds a footer message to a row; the layout root must be a TextView, because bind casts itemView
 * before resolving the text.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText

class FooterTextItem(
    model: SynthesisRow.FooterMessage
) : BaseItem<SynthesisRow.FooterMessage>(
    model,
    R.layout.securpass_list_item_text
) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.message.resolveText(itemContext)
    }
}
