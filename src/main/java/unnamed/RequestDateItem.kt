/*
 * Binds a request header row. Action-item titles show a formatted expiry-date tag and a pluralized
 * count of user actions, while other titles show a plain label.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.extension.android.getPluralString

class RequestDateItem(model: DetailTitleEntry) : BaseItem<DetailTitleEntry>(model, ToasterLayoutIds.requestItem) {
    override fun ItemViewHolder.bind() {
        with(RequestItemBinding.bind(itemView)) {
            if (model.isActionItemTitle) {
                val expiryDate = model.myRequest?.expiryDateSubscriberAction
                val formattedDate = expiryDate?.let { DateLabelFormatter.format(it, itemContext) }
                myRequestTag.text = formattedDate
                // The tag shows only when an expiry date exists and formats to non-empty text.
                myRequestTag.isVisible = formattedDate.isNullOrEmpty().not()
                myRequestLabel.text = itemContext.getPluralString(PluralsRes.requestActions, ResourceIds4.myRequestActionsLabel, model.myRequest?.userActions?.size.orZero())
            } else {
                // isActionItemTitle is false in this branch, so this line always hides the tag.
                myRequestTag.isVisible = model.isActionItemTitle
                myRequestLabel.text = itemContext.getString(ResourceIds4.myRequestLabel)
            }
        }
    }
}
