/*
 * Turns a TransferAccount into a list node for a debtor account, adding the bank's primary and
 * secondary color resources found from the account's BIC and wrapping the raw amount in
 * ColoredAmount. The model extends AbstractNode, and fromAccount in its companion is the only
 * builder shown here.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.IdType

data class AccountDebtorListUIModel(
    val id: String,
    val idType: IdType,
    val reference: String,
    val ownerLabelName: String,
    val thirdPartyAccount: Boolean,
    val bic: String,
    val label: String,
    val bankName: String,
    val bankPrimaryColorRes: Int,
    val bankSecondaryColorRes: Int,
    val amount: ColoredAmount,
    val isExternal: Boolean,
    val isPro: Boolean,
) : AbstractNode() {

    companion object {
        /**
         * Most fields copy across unchanged. Only the two color fields are derived, and the amount
         * is wrapped in ColoredAmount.
         */
        fun fromAccount(account: TransferAccount): AccountDebtorListUIModel {
            // getBankFromBic is called twice with the same BIC, once per color, so both colors
            // come from the same matched bank.
            val bankColorPrimaryRes =
                BankEnum.getBankFromBic(account.bic).colorPrimary
            val bankColorSecondaryRes =
                BankEnum.getBankFromBic(account.bic).colorSecondary

            // IdType is rebuilt from the account's code and label; the account's labelName becomes
            // label.
            return AccountDebtorListUIModel(
                id = account.id,
                idType =
                    IdType(
                        code = account.idType.code,
                        label = account.idType.label
                    ),
                reference = account.reference,
                ownerLabelName = account.ownerLabelName,
                thirdPartyAccount = account.thirdPartyAccount,
                bic = account.bic,
                label = account.labelName,
                bankName = account.bankName,
                bankPrimaryColorRes = bankColorPrimaryRes,
                bankSecondaryColorRes = bankColorSecondaryRes,
                amount = ColoredAmount(account.amount),
                isExternal = account.isExternal,
                isPro = account.isPro,
            )
        }
    }
}
