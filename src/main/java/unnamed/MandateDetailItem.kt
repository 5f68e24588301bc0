/*
 * List item that binds a mandate detail section by resolving the section title against the item's
 * context and writing it into the row.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class MandateDetailItem(model: CoreMandateDetail.CoreMandateDetailSection)
    : BaseItem<CoreMandateDetail.CoreMandateDetailSection>(model, DirectDebitLayouts.mandateDetailSection) {

    /**
     * Casts itemView to TextView, so the layout's root must be a TextView or binding throws
     * ClassCastException.
     */
    override fun ItemViewHolder.bind() {
        (itemView as TextView).text = model.title.resolveToString(itemContext)
    }
}
