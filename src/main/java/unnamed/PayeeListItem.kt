package unnamed

import android.widget.CheckBox
import android.widget.TextView
import fr.lantabex.pulsar.transfer.ui.onboarding.OnBoardingPayeeListUIModel

/**
 * One payee row of the payee onboarding: its name, bank and owner flag; a tap on the row or the
 * box hands the payee to the callback, which flips the flag.
 */
internal class PayeeListItem(
    payee: OnBoardingPayeeListUIModel,
    private val onPayeeClicked: (OnBoardingPayeeListUIModel) -> Unit
) : BaseItem<OnBoardingPayeeListUIModel>(payee, R.layout.transfer_on_boarding_payee_item) {

    override val itemKey: Any? get() = model.id

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.on_boarding_payee_name).text = model.payeeName
        itemView.findViewById<TextView>(R.id.on_boarding_payee_bank).text = model.bankName
        with(itemView.findViewById<CheckBox>(R.id.on_boarding_payee_owner)) {
            isChecked = model.isOwner
            setOnClickListener { onPayeeClicked(model) }
        }
        itemView.setOnClickListener { onPayeeClicked(model) }
    }
}
