package unnamed

import android.widget.TextView

/** The fraud alert list's header row: its title and explanation. */
class CardFraudAlertHeaderItem(model: FraudAlertItem.Header) :
    BaseItem<FraudAlertItem.Header>(model, R.layout.card_fraud_alert_header_item) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.cardFraudAlertHeaderTitle).setText(model.header.title)
        itemView.findViewById<TextView>(R.id.cardFraudAlertHeaderDescription).setText(model.header.description)
    }
}
