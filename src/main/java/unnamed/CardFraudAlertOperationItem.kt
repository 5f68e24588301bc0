package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** One suspicious operation of the fraud alert list: merchant, payment type, date and country, amount. */
class CardFraudAlertOperationItem(model: FraudAlertItem.Operation) :
    BaseItem<FraudAlertItem.Operation>(model, R.layout.card_fraud_alert_operation_item) {

    override fun ItemViewHolder.bind() {
        val operation = model.operation
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationLabel).text = operation.label
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationTypology).text = operation.typology
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationDateCountry).text =
            operation.formattedDateCountryLabel.resolveToString(getItemContext())
        itemView.findViewById<TextView>(R.id.cardFraudAlertOperationAmount).text = operation.amount
    }
}
