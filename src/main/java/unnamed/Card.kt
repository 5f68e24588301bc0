/*
 * Card holds one payment card's display label, design, holder, masked number, bank name, current
 * and next outstanding amounts, and status. The secondary constructor builds it from an
 * AugmentedCardBapi response and picks fallback values where fields are missing. isActive and
 * hasActivity are computed from the fields on each read. Because cardStatus is a var, both flags
 * follow any later change to it.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedCardBapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.isNullOrZero
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

/**
 * A payment card with its outstanding amounts and status.
 */
data class Card(
    // Card
    val pfmId: String?,
    val type: CardDesign,
    val label: Message,

    // Account
    val ownerName: String?,
    val pan: String?,
    val bankName: Message,

    // Activity
    val currentIncur: Amount?,
    val currentChargingDate: String?,
    val nextIncur: Amount?,
    val nextChargingDate: String?,

    // Extra
    val cardId: String,
    var cardStatus: CardStatusCode,
    val deferredDebit: Boolean,
    val aggregated: Boolean,
    val relationContext: AccountRelationContext,
) {

    val isActive: Boolean get() = cardStatus == CardStatusCode.ACTIVE

    /**
     * True if any of these holds: the card is aggregated, it is active, or an outstanding amount
     * is neither null nor zero. For example, a blocked, non-aggregated card with zero amounts has
     * no activity.
     */
    val hasActivity: Boolean
        get() = (
            aggregated ||
                cardStatus == CardStatusCode.ACTIVE ||
                !currentIncur.isNullOrZero() ||
                !nextIncur.isNullOrZero()
            )

    /**
     * The label falls back from the product label to the network label, then to the default
     * string. A missing card id becomes an empty string. An aggregated card is always deferred
     * debit, whatever the indicator says.
     */
    constructor(
        dto: AugmentedCardBapi,
        bankName: Message,
        aggregated: Boolean,
        relationContext: AccountRelationContext,
    ) : this(
        // Card
        pfmId = dto.cardPfmId?.toString(),
        type = CardDesign.fromNetworkAndRange(
            network = dto.pfmCardPaymentNetworkType?.code,
            range = dto.cardRangeRenderingType?.code,
        ),
        label = (dto.cardProductLabel?.toMessage())
            ?: (dto.pfmCardPaymentNetworkType?.label?.toMessage())
            ?: messageOf(CardStrings.defaultLabel),

        // Account
        ownerName = dto.cardHolder,
        pan = dto.primaryAccountNumberMask,
        bankName = bankName,

        // Activity
        currentIncur = Amount.fromDtoOrNull(dto.outstandingCard?.currentMonth?.outstandingAugmentedCardAmount),
        currentChargingDate = dto.outstandingCard?.currentMonth?.date,
        nextIncur = Amount.fromDtoOrNull(dto.outstandingCard?.nextMonth?.outstandingAugmentedCardAmount),
        nextChargingDate = dto.outstandingCard?.nextMonth?.date,

        // Extra
        cardId = dto.cardId?.id.orEmpty(),
        cardStatus = CardStatusCode.fromCode(dto.cardStatusType?.code),
        deferredDebit = aggregated || dto.defferedDebitIndicator == true,
        aggregated = aggregated,
        relationContext = relationContext,
    )
}
