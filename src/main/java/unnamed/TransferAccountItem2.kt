package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Row for one transfer account. Taps report the transfer's creditor id, never the debtor id, and
 * are ignored when the creditor and the debtor match.
 */
internal class TransferAccountItem2<T : TitledItem> (
        model: T,
        private val onClickAction: (accountId: String) -> Unit
) : BaseItem<T>(model, HomeLayouts.transferAccountItem) {

    private val isCreditorEqualDebtor: Boolean
        get() = model.debtorId == model.transfer.creditorId

    override fun ItemViewHolder.bind() {
        val binding = TransferAccountBinding.bind(itemView)

        binding.transferAccount.apply {
            setBankName(model.transfer.bankName)
            setUserName(model.transfer.userName)
            // An empty user name hides its view rather than showing a blank line.
            this.userName.isVisible = model.transfer.userName.isNotEmpty()

            val reference = context.getString(ResourceStrings.ACCOUNT_REFERENCE, model.transfer.reference)
            val description = context.getString(ResourceStrings.ACCOUNT_LABEL, model.transfer.label, reference)
            setId(description)
        }

        binding.typeLabel.apply {
            text = model.transfer.status.text.resolveToString(itemContext)
            setTextColor(itemContext.resolveColor(model.transfer.status.colorRole))
        }

        binding.updateProSticker(itemContext, model.transfer.isPro)

        binding.validityStatusLabel.apply {
            isVisible = isCreditorEqualDebtor
        }
        // The text is set on every bind, even when hidden. Only the visibility above decides
        // whether it shows.
        binding.validityStatusLabel.text = itemContext.getString(TransferValidationMessage.TRANSFER_CREDITOR_EQUALS_DEBTOR.resId)

        when {
            isCreditorEqualDebtor -> {
                binding.updateColorsForDebtorEqualsCreditor(itemContext)
            }
            else -> {
                updateBankIconStyle(
                        binding,
                        model.transfer.colorPrimary,
                        model.transfer.colorSecondary,
                        model.transfer.bankName
                )
                // This branch sets user name and account id back to textColorPrimary, so colours
                // from an earlier bind of this view do not carry over.
                val textColor = itemContext.resolveColor(android.R.attr.textColorPrimary)
                with(binding.transferAccount) {
                    userName.setTextColor(textColor)
                    accountId.setTextColor(textColor)
                }
            }
        }

        binding.container.contentDescription =
                TransferAccount.FACTORY.createLabel(
                        model.transfer.label,
                        model.transfer.bankName, model.transfer.userName,
                        model.transfer.status.text.resolveToString(itemContext)
                )
                        .resolveToString(itemContext)

        // The listener is always attached, and the check runs at click time, so a matching debtor
        // and creditor makes the tap a no-op.
        itemView.setOnClickListener {
            if (!isCreditorEqualDebtor) onClickAction(model.transfer.creditorId)
        }
    }

    private fun updateBankIconStyle(
            binding: TransferAccountBinding,
            primaryColor: Int,
            secondaryColor: Int,
            bankName: String
    ) {
        // An empty bank name hides both badge and name; badge colours are applied only when shown.
        val hasBank = bankName.isNotEmpty()
        with(binding.transferAccount) {
            if (hasBank) {
                bankBadge.setColors(primaryColor, secondaryColor)
            }
            bankBadge.isVisible = hasBank
            this.bankName.isVisible = hasBank
        }
    }
}
