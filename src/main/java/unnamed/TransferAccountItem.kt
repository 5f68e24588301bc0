/*
 * Binds one creditor account row: the owner, the bank and its badge, an id line built from the
 * label and the formatted account number, then the amount and a status line. The status line is
 * chosen in order: the activation date when shouldDisplayActivationDate is set, then a
 * same-account error when the creditor is the debtor, then a revolving error; otherwise it is
 * hidden. Click handling is attached only when no activation date is shown, and onAccountClick
 * still drops clicks on the debtor's own account. The model supplies both the creditor UI model
 * and the debtor account that these checks compare against.
 */
package unnamed

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout

/**
 * Row for one creditor account. A click passes the row's account id to onClickAction.
 */
class TransferAccountItem<T : ItemSource2>(model: T, private val onClickAction: (String) -> Unit) : BaseItem<T>(model, HomeLayouts.transferAccountItem) {

    override fun ItemViewHolder.bind() {
        val binding = TransferAccountItemBinding.bind(itemView)

        val context = itemContext
        // The texts are tinted to the theme's primary color before the status-dependent colors
        // below are applied.
        binding.tintAccountTexts(context)

        // fill the container
        binding.accountLayout.apply {
            setUserName(model.accountCreditorListUIModel.ownerLabelName)
            // An empty owner name hides the name view instead of leaving a blank line.
            userName.visibility = if (model.accountCreditorListUIModel.ownerLabelName.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setBankName(model.accountCreditorListUIModel.bankName)
            showBankBadge(model.accountCreditorListUIModel.bankColorPrimaryRes, model.accountCreditorListUIModel.bankColorSecondaryRes)
            // An empty label shows the account number alone. Otherwise the id line shows the
            // label plus the account number.
            if (model.accountCreditorListUIModel.label.isEmpty()) {
                setId(formattedReference())
            } else {
                val resolution: String = formattedReference()
                // The string resource takes the label first and the formatted account number
                // second.
                val accountIdText: String = this.context.getString(TransferStrings.accountLabelWithReference, model.accountCreditorListUIModel.label, resolution)
                setId(accountIdText)
            }
        }

        // The amount text and its color both come from the amount model and are resolved against
        // the row's context.
        binding.accountTypeLabel.text = model.accountCreditorListUIModel.amount.value.resolveToString(itemContext)
        binding.accountTypeLabel.setTextColor(model.accountCreditorListUIModel.amount.resolveColor(itemContext))
        binding.applyProStatusColors(itemContext, model.accountCreditorListUIModel.isPro)
        // The branches are exclusive, so the order matters: a creditor with the debtor's id that
        // also has shouldDisplayActivationDate set shows the date, not the same-account error.
        if (model.accountCreditorListUIModel.shouldDisplayActivationDate) {
            binding.showValidityStatus(model.accountCreditorListUIModel, itemContext)
        } else if (isDebtorEqualsCreditor(model.accountCreditorListUIModel.id)) {
            binding.validityStatusLabel.visibility = View.VISIBLE
            binding.validityStatusLabel.text = itemContext.getString(TransferError.TRANSFER_DEBTOR_EQUALS_CREDITOR.messageRes)
            binding.applyAccountColors(itemContext)
        } else if (model.accountCreditorListUIModel.hasRevolvingTransferType() && model.debtorAccount.isRevolvingCredit) {
            // Reached only when both sides are revolving; a revolving-type creditor paired with a
            // non-revolving debtor gets no message.
            binding.validityStatusLabel.visibility = View.VISIBLE
            binding.validityStatusLabel.text = itemContext.getString(TransferError.TRANSFER_REVOLVING_CREDIT_ONLY.messageRes)
        } else {
            // Every branch sets the label's visibility, so a rebind never keeps the state left by
            // a previous account.
            binding.validityStatusLabel.visibility = View.GONE
        }

        // The accessibility summary is built from the label, bank, owner and resolved amount text,
        // then resolved to a string for the card.
        val cardContentDescription =
            TransferAccount.buildAccountDetailSummary(
                model.accountCreditorListUIModel.label,
                model.accountCreditorListUIModel.bankName,
                model.accountCreditorListUIModel.ownerLabelName,
                model.accountCreditorListUIModel.amount.value.resolveToString(itemContext)
            )
        binding.accountCard.contentDescription = cardContentDescription.resolveToString(itemContext)

        if (!model.accountCreditorListUIModel.shouldDisplayActivationDate) {
            com.appdynamics.eumagent.runtime.b.C(binding.root) { onAccountClick(it) }
        } else {
            com.appdynamics.eumagent.runtime.b.C(binding.root, null)
        }
    }

    /**
     * True only when the creditor id exactly equals the debtor account's id; used both for the
     * status line and to block the click.
     */
    private fun isDebtorEqualsCreditor(accountCreditorId: String) = when {
        model.debtorAccount.id == accountCreditorId -> true
        else -> false
    }

    private fun TransferAccountItemBinding.showValidityStatus(accountModel: AccountCreditorListUIModel, context: Context) {
        this.validityStatusLabel.visibility = View.VISIBLE
        // A non-empty time selects the date-and-time string; otherwise only the date is shown.
        if (accountModel.activationTime.length > 0) {
            this.validityStatusLabel.text = context.getString(TransferStrings.validityDateTime, accountModel.activationDate, accountModel.activationTime)
        } else {
            this.validityStatusLabel.text = context.getString(TransferStrings.validityDate, accountModel.activationDate)
        }
        this.applyAccountColors(context)
    }

    /** The account number, through the IBAN formatter for an external account, else the account-number one. */
    private fun formattedReference(): String = with(model.accountCreditorListUIModel) {
        if (isExternal) SharedInstances.primaryInstance.format(reference) else SharedInstances.secondaryInstance.format(reference)
    }

    private fun onAccountClick(view: View) {
        // The debtor's own account is listed but cannot be chosen: the click is dropped instead of
        // being passed to onClickAction.
        if (!isDebtorEqualsCreditor(model.accountCreditorListUIModel.id)) {
            onClickAction(model.accountCreditorListUIModel.id)
        }
    }

    private fun TransferAccountItemBinding.tintAccountTexts(context: Context) {
        // Reads the theme's primary text color attribute so that both texts match the current
        // theme.
        val textColor = ContextColors.colorFromAttr(context, android.R.attr.textColorPrimary)
        val layout: TransferAccountLayout = this.accountLayout
        layout.apply {
            userName.setTextColor(textColor)
            accountId.setTextColor(textColor)
        }
    }
}
