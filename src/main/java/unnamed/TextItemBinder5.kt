package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The footer message under the synthesis list.
 */
class TextItemBinder5(model: SynthesisRow.FooterMessage) :
    BaseItem<SynthesisRow.FooterMessage>(model, ItemLayoutRes.TEXT_TITLE) {

    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.message.resolveToString(itemContext)
    }
}
