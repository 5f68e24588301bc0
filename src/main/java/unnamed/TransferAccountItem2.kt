/*
 * Binds one debtor-account row of a transfer list: bank and owner names, the account label with
 * its reference, amount text and colour, pro styling and an accessibility description. A check of
 * whether the row's account is the chosen creditor, recomputed at each use, chooses between an
 * error look with a warning label and the normal bank-badge look, and it also gates the click
 * callback.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Row for one debtor account. Taps report the row's account id, and are ignored when that account
 * is the chosen creditor.
 */
internal class TransferAccountItem2<T : TitledItem> (
        model: T,
        private val onClickAction: (accountId: String) -> Unit
) : BaseItem<T>(model, HomeLayouts.transferAccountItem) {

    /**
     * A getter, so each use compares the model's current ids rather than a value fixed at bind
     * time.
     */
    private val isCreditorEqualDebtor: Boolean
        get() = model.creditorId == model.accountDebtorListUIModel.id

    override fun ItemViewHolder.bind() {
        val binding = TransferAccountItemBinding.bind(itemView)

        binding.accountLayout.apply {
            setBankName(model.accountDebtorListUIModel.bankName)
            setUserName(model.accountDebtorListUIModel.ownerLabelName)
            // An empty owner label hides the user-name view.
            this.userName.isVisible = model.accountDebtorListUIModel.ownerLabelName.isNotEmpty()

            // The reference is formatted first and then inserted into the label string, giving the
            // text passed to setId.
            val reference = context.getString(ResourceStrings.ACCOUNT_REFERENCE, model.accountDebtorListUIModel.reference)
            val description = context.getString(ResourceStrings.ACCOUNT_LABEL, model.accountDebtorListUIModel.label, reference)
            setId(description)
        }

        binding.accountTypeLabel.apply {
            text = model.accountDebtorListUIModel.amount.value.resolveToString(itemContext)
            setTextColor(model.accountDebtorListUIModel.amount.resolveColor(itemContext))
        }

        binding.applyProStatusColors(itemContext, model.accountDebtorListUIModel.isPro)

        // The warning label shows only for the creditor's own account; its text is set on every
        // bind either way.
        binding.validityStatusLabel.apply {
            isVisible = isCreditorEqualDebtor
        }
        binding.validityStatusLabel.text = itemContext.getString(TransferError.TRANSFER_DEBTOR_EQUALS_CREDITOR.messageRes)

        when {
            isCreditorEqualDebtor -> {
                binding.applyAccountColors(itemContext)
            }
            else -> {
                updateBankIconStyle(
                        binding,
                        model.accountDebtorListUIModel.bankPrimaryColorRes,
                        model.accountDebtorListUIModel.bankSecondaryColorRes,
                        model.accountDebtorListUIModel.bankName
                )
                // Takes the primary text colour from the current theme attribute for the
                // non-matching case.
                val textColor = itemContext.getColorFromAttr(android.R.attr.textColorPrimary)
                with(binding.accountLayout) {
                    userName.setTextColor(textColor)
                    accountId.setTextColor(textColor)
                }
            }
        }

        // Built from the label, bank name, owner and the same resolved amount text shown on
        // screen.
        binding.accountCard.contentDescription =
                TransferAccount.buildAccountDetailSummary(
                        model.accountDebtorListUIModel.label,
                        model.accountDebtorListUIModel.bankName, model.accountDebtorListUIModel.ownerLabelName,
                        model.accountDebtorListUIModel.amount.value.resolveToString(itemContext)
                )
                        .resolveToString(itemContext)

        // The check runs at click time, so a tap on the creditor's own account calls nothing.
        itemView.setOnClickListener {
            if (!isCreditorEqualDebtor) onClickAction(model.accountDebtorListUIModel.id)
        }
    }

    private fun updateBankIconStyle(
            binding: TransferAccountItemBinding,
            primaryColor: Int,
            secondaryColor: Int,
            bankName: String
    ) {
        // With an empty bank name the badge and name views are hidden, and the badge colours are
        // left untouched.
        val hasBank = bankName.isNotEmpty()
        with(binding.accountLayout) {
            if (hasBank) {
                bankBadge.setColorResources(primaryColor, secondaryColor)
            }
            bankBadge.isVisible = hasBank
            this.bankName.isVisible = hasBank
        }
    }
}
