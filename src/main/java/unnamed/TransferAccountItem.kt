package unnamed

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout

/**
 * Row for one account. A click passes the header's adhesionId to onClickAction.
 */
class TransferAccountItem<T : AccountItemModel>(model: T, private val onClickAction: (String) -> Unit) : BaseItem<T>(model, TransferLayouts.transferAccountItem) {

    override fun ItemViewHolder.bind() {
        val binding = TransferAccountItemBinding.bind(itemView)

        val context = itemContext
        binding.tintAccountTexts(context)

        // fill the container
        binding.accountLayout.apply {
            setUserName(model.headerModel.userName)
            userName.visibility = if (model.headerModel.userName.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setBankName(model.headerModel.bankName)
            showBankBadge(model.headerModel.bankColorPrimary, model.headerModel.bankColorSecondary)
            // If loaded, the id line shows only the detailed activation date. Otherwise it shows
            // the label plus a compact date.
            if (model.headerModel.isRealmAndActivationDateLoaded) {
                setId(Dates.detailed().formatDetailed(model.headerModel.activationDateTime))
            } else {
                val resolution: String = Dates.compact().formatCompact(model.headerModel.activationDateTime)
                val accountIdText: String = this.context.getString(TransferStrings.accountLabelWithReference, model.headerModel.label, resolution)
                setId(accountIdText)
            }
        }

        binding.accountTypeLabel.text = model.headerModel.accountType.title.resolveToString(itemContext)
        binding.accountTypeLabel.setTextColor(ContextColors.colorFromAttr(itemContext, model.headerModel.accountType.color))
        binding.applyProStatusColors(itemContext, model.headerModel.isPro)
        // Only the first matching status shows: pending validity, then debtor equals creditor,
        // then revolving credit only. The final GONE clears a label left on a recycled row.
        if (model.headerModel.isPendingValidity) {
            binding.showValidityStatus(model.headerModel, itemContext)
        } else if (isDebtorEqualsCreditor(model.headerModel.adhesionId)) {
            binding.validityStatusLabel.visibility = View.VISIBLE
            binding.validityStatusLabel.text = itemContext.getString(TransferError.TRANSFER_DEBTOR_EQUALS_CREDITOR.messageRes)
            binding.applyAccountColors(itemContext)
        } else if (model.headerModel.isRevolvingCredit && model.footerModel.isRevolvingCreditOnly) {
            binding.validityStatusLabel.visibility = View.VISIBLE
            binding.validityStatusLabel.text = itemContext.getString(TransferError.TRANSFER_REVOLVING_CREDIT_ONLY.messageRes)
        } else {
            binding.validityStatusLabel.visibility = View.GONE
        }

        val cardContentDescription =
            ContentDescriptions.transferAccount(
                model.headerModel.label,
                model.headerModel.bankName,
                model.headerModel.userName,
                model.headerModel.accountType.title.resolveToString(itemContext)
            )
        binding.accountCard.contentDescription = cardContentDescription.resolveToString(itemContext)

        // Pending accounts get a null listener, so a recycled row drops a click handler from an
        // earlier bind.
        if (!model.headerModel.isPendingValidity) {
            com.appdynamics.eumagent.runtime.b.C(binding.root) { onAccountClick(it) }
        } else {
            com.appdynamics.eumagent.runtime.b.C(binding.root, null)
        }
    }

    /**
     * True when this row's account is the one held in the footer model.
     */
    private fun isDebtorEqualsCreditor(accountCreditorId: String) = when {
        model.footerModel.adhesionId == accountCreditorId -> true
        else -> false
    }

    private fun TransferAccountItemBinding.showValidityStatus(accountModel: AccountCreditorListUIModel, context: Context) {
        this.validityStatusLabel.visibility = View.VISIBLE
        // The time is shown only when it is non-empty.
        if (accountModel.activationTime.length > 0) {
            this.validityStatusLabel.text = context.getString(TransferStrings.validityDateTime, accountModel.activationDate, accountModel.activationTime)
        } else {
            this.validityStatusLabel.text = context.getString(TransferStrings.validityDate, accountModel.activationDate)
        }
        this.applyAccountColors(context)
    }

    private fun onAccountClick(view: View) {
        // Clicking the same account as the footer's does nothing.
        if (!isDebtorEqualsCreditor(model.headerModel.adhesionId)) {
            onClickAction(model.headerModel.adhesionId)
        }
    }

    /**
     * Applies the theme's primary text color to name and id on every bind.
     */
    private fun TransferAccountItemBinding.tintAccountTexts(context: Context) {
        val textColor = ContextColors.colorFromAttr(context, android.R.attr.textColorPrimary)
        val layout: TransferAccountLayout = this.accountLayout
        layout.apply {
            userName.setTextColor(textColor)
            accountId.setTextColor(textColor)
        }
    }
}
