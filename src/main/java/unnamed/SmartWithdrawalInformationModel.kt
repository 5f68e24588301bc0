/*
 * Holds smart-withdrawal information for the UI and can be built from a
 * SmartWithdrawalInformationWapi. The four scalar fields are mandatory, so a missing source value
 * throws IllegalStateException through error().
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalInformationWapi

data class SmartWithdrawalInformationModel(
    val eligibilityStatus: String,
    val maxWithdrawal: Int,
    val activeTokenCount: Int,
    val maxTokenCount: Int,
    val accounts: List<SmartWithdrawalAccountUiModel>?
) {

    /**
     * The accounts list is null when the embedded accounts or their list are absent, not empty.
     */
    constructor(dto: SmartWithdrawalInformationWapi) : this(
        eligibilityStatus = dto.statutEligibilite?.code
            ?: error("A code status is mandatory"),
        maxWithdrawal = dto.plafondRetrait?.value?.toInt()
            ?: error("a max withdrawal amount is mandatory"),
        activeTokenCount = dto.nbJetonActif ?: error("an active token amount is mandatory"),
        maxTokenCount = dto.nbJeton ?: error("a token amount is mandatory"),
        accounts = dto.embeddedAccountsWapi?.comptes?.map {
            // A missing balance defaults to 0.0 and a missing unit label to the euro code. The
            // account name is trimmed, and the other account fields stay nullable.
            SmartWithdrawalAccountUiModel(
                accountNumber = it.idContrat?.identifier,
                accountName = it.intitule?.trim(),
                bankCode = it.idContrat?.bankCode,
                userName = it.nomClient,
                civility = it.titreCivilite,
                amount = Amount(
                    it.soldeEncours?.value?.toDouble() ?: 0.0,
                    it.soldeEncours?.unit?.label ?: Currency2.EUROS.getCode(),
                )
            )
        }
    )
}
