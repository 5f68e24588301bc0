package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.format.FormatStyle

class OrderRecapItem(private val order: OperationTraysViewSummaryOperation) :
    BaseItem<OperationTraysViewSummaryOperation>(order, R.layout.content_table) {

    override fun ItemViewHolder.bind() {
        with(ContentTableBinding.bind(itemView)) {
            labelFive.text = itemView.context.getString(order.category.typeName)
            // Beneficiary additions carry no amount, so the amount group is hidden; it is shown
            // again when the row is rebound to another category, which must have both amount and
            // currency, or binding throws.
            if (!order.category.isBeneficiaryAddition) {
                val amount = order.amount ?: throw IllegalStateException("Amount is requiered")
                val currency = order.currency ?: throw IllegalStateException("Currency is requiered")
                discreetText.text = Amount(amount, currency).formatted(true)
                groupPrimary.isVisible = true
            } else {
                groupPrimary.isVisible = false
            }

            subtitleView.text = order.account
            labelThree.text = order.label

            val validators = order.validators
            // A null or empty validators value hides the whole secondary group instead of leaving
            // a blank footer; a rebound row with validators shows it again.
            if (validators == null || validators.isEmpty()) {
                groupSecondary.isVisible = false
            } else {
                footerLeft.text = validators
                groupSecondary.isVisible = true
            }
            // orEmpty leaves the date label blank when formatting gives null.
            labelOne.text = order.date.formatLocalDate(FormatStyle.SHORT).orEmpty()
        }
    }
}
