/*
 * Binds one payee row: the account view gets the payee's name, bank, badge colours and formatted
 * IBAN, a validity label is shown or hidden, and a tap passes the payee model to onClick. The
 * accessibility description is built last because it reads the texts back from the views.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible

internal class BankAccountItem(
    model: PayeeListUiModel.WrapperUIModel,
    private val onClick: (PayeeUiModel) -> Unit
) : BaseItem<PayeeListUiModel.WrapperUIModel>(model, R.layout.payee_account_item) {

    override fun ItemViewHolder.bind() {
        val binding = PayeeAccountItemBinding.bind(itemView)
        val payee = model.payeeUiModel

        binding.accountView.setUserName(payee.name)
        binding.accountView.setBankName(payee.bank)

        binding.accountView.showBankBadge(payee.bankColorPrimaryRes, payee.bankColorSecondaryRes)

        binding.accountView.setId(SharedInstances.primaryInstance.format(payee.iban))

        binding.validityStatusLabel.isVisible = payee.shouldDisplayActivationDate
        // A non-empty time label takes priority and gives the validated text with date and time. A
        // date alone gives the waiting text. Otherwise the text is empty. Visibility is set
        // separately, above.
        binding.validityStatusLabel.text = when {
            payee.activationTimeLabel.isNotEmpty() -> itemView.context.getString(Strings.add_receiver_benef_validity_validated, payee.activationDateLabel, payee.activationTimeLabel)
            payee.activationDateLabel.isNotEmpty() -> itemView.context.getString(Strings.add_receiver_benef_validity_waiting, payee.activationDateLabel)
            else -> ""
        }

        binding.root.setOnClickListener { handleItemClick(it) }

        // Must follow the setters above, since it reads their current texts.
        binding.root.contentDescription = itemView.context.getString(Strings.add_receiver_benef_container_a11y,
            binding.accountView.userName.text, binding.accountView.bankName.text, binding.validityStatusLabel.text)
    }

    private fun handleItemClick(view: View) {
        onClick(model.payeeUiModel)
    }

}
