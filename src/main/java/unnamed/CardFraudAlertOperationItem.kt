package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** One suspicious operation of the fraud alert list: merchant, payment type, date and country, amount. */
open class CardFraudAlertOperationItem<T : CardFraudAlertSource>(model: T, private val showDateCountry: Boolean = true) :
    BaseItem<T>(model, R.layout.card_fraud_alert_operation_item) {

    override fun ItemViewHolder.bind() {
        val operation = model.operation
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationLabel).text = operation.label
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationTypology).text = operation.typology
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationDateCountry).run {
            text = operation.formattedDateCountryLabel.resolveToString(getItemContext())
            visibility = if (showDateCountry) android.view.View.VISIBLE else android.view.View.GONE
        }
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationAmount).text = operation.amount
    }
}
