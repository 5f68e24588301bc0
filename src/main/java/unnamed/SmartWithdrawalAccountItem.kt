package unnamed

import android.view.View

/**
 * A row of the smart withdrawal accounts list: the account card with the holder, the account's
 * name and number; a tap reports the account.
 */
class SmartWithdrawalAccountItem(
    model: SmartWithdrawalAccountUiModel,
    private val onSelected: (SmartWithdrawalAccountUiModel) -> Unit,
) : BaseItem<SmartWithdrawalAccountUiModel>(
    model = model,
    layout = R.layout.smart_withdrawal_account_card,
) {

    override fun ItemViewHolder.bind() {
        val binding = SmartWithdrawalAccountCardBinding.bind(itemView)
        binding.titleView.visibility = View.GONE
        binding.userNameView.text = model.userName
        binding.accountNameView.text = model.accountName
        binding.accountNumberView.text = itemContext.getString(R.string.account_number_format, model.accountNumber)
        itemView.setOnClickListener { onSelected(model) }
    }
}
