/*
 * Binds a core mandate header to its row by setting the title and description and toggling two
 * status labels from statusType.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CoreMandateDetailItem(
    model: CoreMandateDetail.CoreMandateDetailHeader
) : BaseItem<CoreMandateDetail.CoreMandateDetailHeader>(model, R.layout.core_mandate_detail_item) {

    override fun ItemViewHolder.bind() {
        with(CoreMandateDetailItemBinding.bind(itemView)) {
            title.text = model.title
            // The description shows only when its text exists and the status is not
            // WITHOUT_STATUS. Its text is still set even while it is hidden.
            description.visibility =
                if (model.desc != null && model.statusType != CardListStatus.WITHOUT_STATUS) View.VISIBLE
                else View.GONE
            description.text = model.desc?.resolveToString(context)

            statusBlockedOrNotAuthorized.visibility =
                if (model.statusType.isRestricted) View.VISIBLE
                else View.GONE
            // Text is set only for restricted statuses. A null title resource sets null text on
            // the label.
            if (model.statusType.isRestricted) statusBlockedOrNotAuthorized.text =
                model.statusType.title?.let { context.getString(it) }

            statusLimited.visibility =
                if (model.statusType == CardListStatus.LIMITED) View.VISIBLE
                else View.GONE
        }
    }
}
