/*
 * Turns a CompanyMandate record into the display values for one mandate row, optionally enriched
 * with a matching DirectDebitAccountUIModel. The companion create is the entry point. Without an
 * account it defers to the secondary constructor, which shows the raw debtor account number and an
 * empty account label. With an account it formats the account's number through a resource template
 * and takes its contract label. Both paths derive the status badge through
 * CompanyMandateUIStatusModel.create.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates

import unnamed.CompanyMandate
import unnamed.DirectDebitAccountUIModel
import unnamed.Message
import unnamed.StringResource
import unnamed.StringResources

data class CompanyMandateUIModel(
    val id: String,
    val creditorLabel: String,
    val accountNumber: Message,
    val accountLabel: String,
    val uniqueManadateReference: String,
    val status: CompanyMandateUIStatusModel,
) {

    /**
     * A null creditor label or mandate reference becomes an empty string; accountLabel is always
     * empty on this path.
     */
    constructor(dto: CompanyMandate) : this(
        id = dto.id.coreId,
        creditorLabel = dto.creditorLabel.orEmpty(),
        accountNumber = StringResources.fromText(dto.debtorAccountNumber),
        accountLabel = "",
        uniqueManadateReference = dto.uniqueMandateReference.orEmpty(),
        status = CompanyMandateUIStatusModel.create(dto),
    )

    companion object {

        fun create(
            dto: CompanyMandate,
            account: DirectDebitAccountUIModel?
        ): CompanyMandateUIModel {
            // A null account means no account details are known, so the plain mandate fields are
            // used.
            if (account == null) {
                return CompanyMandateUIModel(dto)
            }
            return CompanyMandateUIModel(
                id = dto.id.coreId,
                creditorLabel = dto.creditorLabel.orEmpty(),
                // Falls back to the account id when the account number is empty
                accountNumber = StringResources.fromResource(
                    StringResource.accountNumberFormat,
                    account.accountNumber.ifEmpty { account.id },
                ),
                accountLabel = account.contractLabel,
                uniqueManadateReference = dto.uniqueMandateReference.orEmpty(),
                status = CompanyMandateUIStatusModel.create(dto),
            )
        }
    }
}
