package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** The date section of the coach transactions list, the row its list keeps pinned on top. */
class SectionItem(model: CoachTransactionItem.Section) : BaseItem<CoachTransactionItem.Section>(model, CoachLayouts.STICKY_HEADER) {
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.title.resolveToString(itemContext)
    }
}
