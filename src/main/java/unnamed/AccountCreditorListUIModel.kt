/*
 * Holds one transfer account as a list row for picking a creditor, built from a TransferAccount by
 * fromAccount. fromAccount formats the activation moment into date and time strings, resolves bank
 * colours from the BIC and copies the other fields across. Equality and hashing cover every
 * constructor property, private ones included, so two rows differ whenever any field differs,
 * shown or not.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.IdType

/**
 * Extends AbstractNode and writes equals, hashCode and toString by hand, so a new property has to
 * be added to all three to keep them consistent.
 */
class AccountCreditorListUIModel(
    val id: String,
    private val idType: IdType,
    val reference: String,
    val ownerLabelName: String,
    private val thirdPartyAccount: Boolean,
    private val bic: String,
    val label: String,
    val bankName: String,
    val bankColorPrimaryRes: Int,
    val bankColorSecondaryRes: Int,
    val amount: ColoredAmount,
    val isExternal: Boolean,
    val shouldDisplayActivationDate: Boolean,
    val activationDate: String,
    val activationTime: String,
    private val allowedTransferTypes: List<TransferCategoryType>,
    val isPro: Boolean,
) : AbstractNode() {

    /**
     * True only when REVOLVING is among the allowed transfer types; an empty list gives false.
     */
    fun hasRevolvingTransferType(): Boolean {
        return allowedTransferTypes.contains(TransferCategoryType.REVOLVING)
    }

    /**
     * Compares all seventeen properties in declaration order, including the private idType,
     * thirdPartyAccount, bic and allowedTransferTypes. The list is compared element by element, so
     * the same types in another order count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountCreditorListUIModel) return false

        if (id != other.id) return false
        if (idType != other.idType) return false
        if (reference != other.reference) return false
        if (ownerLabelName != other.ownerLabelName) return false
        if (thirdPartyAccount != other.thirdPartyAccount) return false
        if (bic != other.bic) return false
        if (label != other.label) return false
        if (bankName != other.bankName) return false
        if (bankColorPrimaryRes != other.bankColorPrimaryRes) return false
        if (bankColorSecondaryRes != other.bankColorSecondaryRes) return false
        if (amount != other.amount) return false
        if (isExternal != other.isExternal) return false
        if (shouldDisplayActivationDate != other.shouldDisplayActivationDate) return false
        if (activationDate != other.activationDate) return false
        if (activationTime != other.activationTime) return false
        if (allowedTransferTypes != other.allowedTransferTypes) return false
        if (isPro != other.isPro) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seventeen fields with the 31 multiplier, booleans counted as 1 or 0,
        // split into two expressions at bic. It must stay in step with equals so that equal rows
        // hash alike.
        val result = ((((id.hashCode() * 31 + idType.hashCode()) * 31 + reference.hashCode()) * 31 +
                ownerLabelName.hashCode()) * 31 + (if (thirdPartyAccount) 1 else 0)) * 31 +
                bic.hashCode()
        return ((((((((((result * 31 + label.hashCode()) * 31 + bankName.hashCode()) * 31 +
                bankColorPrimaryRes) * 31 + bankColorSecondaryRes) * 31 + amount.hashCode()) * 31 +
                (if (isExternal) 1 else 0)) * 31 + (if (shouldDisplayActivationDate) 1 else 0)) * 31 +
                activationDate.hashCode()) * 31 + activationTime.hashCode()) * 31 +
                allowedTransferTypes.hashCode()) * 31 + (if (isPro) 1 else 0)
    }

    override fun toString(): String {
        return "AccountCreditorListUIModel(" +
                "id=$id, idType=$idType, reference=$reference, " +
                "ownerLabelName=$ownerLabelName, thirdPartyAccount=$thirdPartyAccount, " +
                "bic=$bic, label=$label, bankName=$bankName, " +
                "bankColorPrimaryRes=$bankColorPrimaryRes, " +
                "bankColorSecondaryRes=$bankColorSecondaryRes, amount=$amount, " +
                "isExternal=$isExternal, shouldDisplayActivationDate=$shouldDisplayActivationDate, " +
                "activationDate=$activationDate, activationTime=$activationTime, " +
                "allowedTransferTypes=$allowedTransferTypes, isPro=$isPro)"
    }

    companion object {

        fun fromAccount(account: TransferAccount): AccountCreditorListUIModel {
            // The bank is found from the BIC alone, and its primary and secondary colours become
            // the row's colour fields.
            val cachedSupportBank = BankEnum.Companion.getBankFromBic(account.bic)

            // Both strings stay empty when the account has no activation moment;
            // shouldDisplayActivationDate is false in exactly that case.
            var activationDate = ""
            var activationTime = ""
            account.activationDateTime?.let {
                activationDate = it.format(DateFormats.dayMonthYearSlash)
                // The time is filled only when the value carries a time part, so a date-only
                // activation gives a date with an empty time string.
                if (it.hasTime()) {
                    activationTime = it.format(TimeFormats.hhmmFrenchFormatter)
                }
            }

            // idType is rebuilt as a new IdType from the account's code and label, and the amount
            // is wrapped with ColoredAmount's single-argument constructor.
            return AccountCreditorListUIModel(
                id = account.id,
                idType = IdType(
                    account.idType.code,
                    account.idType.label
                ),
                reference = account.reference,
                ownerLabelName = account.ownerLabelName,
                thirdPartyAccount = account.thirdPartyAccount,
                bic = account.bic,
                label = account.labelName,
                bankName = account.bankName,
                bankColorPrimaryRes = cachedSupportBank.colorPrimary,
                bankColorSecondaryRes = cachedSupportBank.colorSecondary,
                amount = ColoredAmount(account.amount),
                isExternal = account.isExternal,
                shouldDisplayActivationDate = account.activationDateTime != null,
                activationDate = activationDate,
                activationTime = activationTime,
                allowedTransferTypes = account.allowedTransferTypes,
                isPro = account.isPro
            )
        }
    }
}
