/*
 * Turns one account's outstanding-card response into a list of CardLight, and works as an RxJava
 * Function so it can be handed straight to map. apply requires the items list. It converts each
 * item with toCardLight and drops any item for which that returns null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews.CardOutstandingSynthesisViewsByAccount
import fr.lantabex.pulsar.comm.bapi.model.card.outstandingsynthesisviews.CardOutstandingSynthesisViewsByAccountItem
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function

object CardMapper : Function<CardOutstandingSynthesisViewsByAccount, List<CardLight>> {

    override fun apply(cards: CardOutstandingSynthesisViewsByAccount): List<CardLight> {
        // A null items list throws IllegalStateException, and inside an RxJava map that reaches
        // subscribers as an error. An empty list gives an empty result.
        val items = cards.items ?: error("Missing card")
        return items.mapNotNull { it.toCardLight() }
    }

    // Items without an identity are skipped.
    private fun CardOutstandingSynthesisViewsByAccountItem.toCardLight(): CardLight? {
        val identity = this.identity ?: return null

        // The id may be null when the identification or its view id is absent, and the card is
        // still kept.
        val id = this.identification?.cardOutstandingSynthesisViewId?.coreId
        // A null product label falls back to an empty label instead of dropping the card.
        val label = identity.cardProductLabel.orEmpty()

        // The network and range codes may each be null when passed to fromNetworkAndRange.
        return CardLight(
            id = id,
            label = label,
            type = CardDesign.fromNetworkAndRange(
                network = identity.cardPaymentNetworkType?.code,
                range = identity.cardRangeRenderingType?.code
            ),
            ownerName = identity.cardHolder,
            pan = identity.primaryAccountNumberMask,
            outstandingAmounts = identity.outstandingAmounts.orEmpty().map {
                // A missing amounts list gives no amounts, and a missing date leaves
                // date null.
                OutstandingAmount(
                    period = MonthPeriod.fromCode(it.periodCode),
                    amount = Amount.fromDtoOrNull(it.amount),
                    date = it.date?.let { date -> date.parseDate(DateFormats.isoDate) }
                )
            }
        )
    }
}
