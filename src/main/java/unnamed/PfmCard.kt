package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedCardBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

/**
 * A card of an account of the synthesis, as read from its augmented card, with the bank name,
 * external flag and relation context of its account, and its outstanding amounts (current and
 * next month) with their charging dates.
 */
data class PfmCard(
    val pfmId: String?,
    val cardId: String?,
    val type: CardDesign,
    val label: String,
    val ownerName: String?,
    val pan: String?,
    val isDeferredDebit: Boolean,
    val cardStatus: ShortTypologyBapi,
    val bankName: Message?,
    val isExternal: Boolean,
    val accountRelationContext: AccountRelationContext?,
    val currentIncur: Amount? = null,
    val nextIncur: Amount? = null,
    val currentChargingDate: String? = null,
    val nextChargingDate: String? = null,
) {
    val isActive: Boolean get() = cardStatus.code == CardStatusCode.ACTIVE.code

    constructor(
        dto: AugmentedCardBapi,
        bankName: Message?,
        isExternal: Boolean,
        accountRelationContext: AccountRelationContext?,
    ) : this(
        pfmId = dto.cardPfmId?.toString(),
        cardId = dto.cardId?.id,
        type = CardDesign.fromNetworkAndRange(dto.pfmCardPaymentNetworkType?.code, dto.cardRangeRenderingType?.code),
        label = dto.cardProductLabel.orEmpty(),
        ownerName = dto.cardHolder,
        pan = dto.primaryAccountNumberMask,
        isDeferredDebit = dto.defferedDebitIndicator ?: false,
        cardStatus = dto.cardStatusType ?: ShortTypologyBapi(),
        bankName = bankName,
        isExternal = isExternal,
        accountRelationContext = accountRelationContext,
        currentIncur = Amount.fromDtoOrNull(dto.outstandingCard?.currentMonth?.outstandingAugmentedCardAmount),
        nextIncur = Amount.fromDtoOrNull(dto.outstandingCard?.nextMonth?.outstandingAugmentedCardAmount),
        currentChargingDate = dto.outstandingCard?.currentMonth?.date,
        nextChargingDate = dto.outstandingCard?.nextMonth?.date,
    )
}
