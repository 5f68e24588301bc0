/*
 * Flattens a SmartWithdrawalTokenWapi into a data class of nullable strings and derives status
 * flags from its status code. The secondary constructor reads each nested object through safe
 * calls, so a missing part leaves that field null instead of failing. The validity duration and
 * the withdrawal amount are each split into a value and a unit code, and the amount also keeps its
 * unit label.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalTokenWapi
import fr.lantabex.pulsar.smartwithdrawal.ui.details.TokenStatus

/**
 * Every field defaults to null, so SmartWithdrawalTokenModel() builds an empty model whose flags
 * come from TokenStatus.fromCode(null).
 */
data class SmartWithdrawalTokenModel(
    val idRetraitSansCarteId: String? = null,
    val statutJetonCode: String? = null,
    val dateCreationJeton: String? = null,
    val dateDebutValiditeJeton: String? = null,
    val dureeValiditeJetonValue: String? = null,
    val dureeValiditeJetonCode: String? = null,
    val montantRetraitValue: String? = null,
    val montantRetraitCode: String? = null,
    val montantRetraitLabel: String? = null,
    val compteId: String? = null,
) {
    constructor(
        smartWithdrawalTokenWapi: SmartWithdrawalTokenWapi,
    ) : this(
        idRetraitSansCarteId = smartWithdrawalTokenWapi.idRetraitSansCarte?.identifier,
        statutJetonCode = smartWithdrawalTokenWapi.statutJeton?.code,
        dateCreationJeton = smartWithdrawalTokenWapi.dateCreationJeton,
        dateDebutValiditeJeton = smartWithdrawalTokenWapi.dateDebutValiditeJeton,
        dureeValiditeJetonValue = smartWithdrawalTokenWapi.dureeValiditeJeton?.value,
        dureeValiditeJetonCode = smartWithdrawalTokenWapi.dureeValiditeJeton?.unit?.code,
        montantRetraitValue = smartWithdrawalTokenWapi.montantRetrait?.value,
        montantRetraitCode = smartWithdrawalTokenWapi.montantRetrait?.unit?.code,
        montantRetraitLabel = smartWithdrawalTokenWapi.montantRetrait?.unit?.label,
        compteId = smartWithdrawalTokenWapi.compteCible?.identifier,
    )

    /**
     * Recomputed on every read by mapping statutJetonCode through TokenStatus.fromCode. isUsed
     * works the same way against a different status.
     */
    val isActive : Boolean
        get() = TokenStatus.fromCode(statutJetonCode) == TokenStatus.ACTIVE

    val isUsed : Boolean
        get() = TokenStatus.fromCode(statutJetonCode) == TokenStatus.USED
}
