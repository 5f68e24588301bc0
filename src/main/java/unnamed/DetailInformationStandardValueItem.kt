/*
 * Binds a request's creation date, sales mode label and subscriber-action expiry date into a
 * detail row. The expiry line is hidden when there is no date and tinted when the date falls
 * within ten days.
 */
package unnamed

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.time.LocalDate

internal class DetailInformationStandardValueItem public constructor(
  model: DetailInformationStandardValueEntry
) : BaseItem<DetailInformationStandardValueEntry>(
    model, ToasterLayoutIds.detailInformationStandardValue
) {

  public override fun ItemViewHolder.bind() {
    DetailInformationStandardValueBinding.bind(itemView).apply {
      val request = model.myRequest
      creationDate.setValue(
          StringResources.fromText(request?.creationDate?.let { it.formatDayMonthYearWithSlashes() })
              .resolveToString(itemContext)
      )
      // Falls back to an empty string when the request or its sales mode type is null.
      salesMode.setValue(request?.salesModeType?.let { salesModeType ->
        StringResources.fromId(salesModeType.labelResId).resolveToString(itemContext)
      } ?: "")
      val expiryDateSubscriberAction =
          request?.expiryDateSubscriberAction?.let { expiryDate ->
        formatDate(expiryDate, itemContext)
      }

      // The expiry line is shown only when the formatted text is non-empty, so a null request or a
      // null expiry date hides it.
      detailExpiryDate.visibility = if (!expiryDateSubscriberAction.isNullOrEmpty()) {
        View.VISIBLE
      } else {
        View.GONE
      }
      if (!expiryDateSubscriberAction.isNullOrEmpty()) {
        detailExpiryDate.setValue(expiryDateSubscriberAction ?: "")
      }
      if (isExpiringSoon(request)) {
        detailExpiryDate.setValueColor(ValueColors.expiringSoon)
      }
    }
  }

  /**
   * Asks DateManager whether the expiry date lies within 10 days; a null request or date gives
   * false.
   */
  private fun isExpiringSoon(myRequest: PurchaseProposalActionView?): Boolean {
    return myRequest?.expiryDateSubscriberAction?.let { date ->
      DateManager().isWithinDays(date, 10)
    } ?: false
  }

  /**
   * A date equal to today shows the resolved today label instead of a day/month/year string with
   * slashes.
   */
  private fun formatDate(date: LocalDate, context: Context) =
      if (date.isToday()) {
        StringResources.fromId(ResourceIds4.todayLabel).resolveToString(context)
      } else {
        date.formatDayMonthYearWithSlashes()
      }
}
