/*
 * Holds the details of one card and maps them onto a quick balance card row.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class AugmentedCardDetails(
    val networkType: String,
    val range: String,
    val primaryAccountNumberMask: String,
    val cardLabel: String,
    val cardHolder: String,
    val amount: Amount?
) {
    /**
     * The icon comes from network and range, and the amount is wrapped only when present. The
     * caption takes the mask's last four characters, e.g. "…1234" gives "1234".
     */
    fun toCardDetails(hasCardBelow: Boolean): HomeQuickBalanceRow.CardItem =
        HomeQuickBalanceRow.CardItem(
            primaryAccountNumberMask,
            CardDesign.fromNetworkAndRange(networkType, range).icon,
            cardHolder,
            amount?.let(::ColoredAmount),
            StringResources.fromResource(R.string.cardinfo_card200621, primaryAccountNumberMask.takeLast(4)),
            StringResources.fromText(cardLabel),
            null,
            false,
            hasCardBelow
        )
}
