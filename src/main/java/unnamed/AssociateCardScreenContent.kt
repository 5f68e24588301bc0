/*
 * Bundles one card, its position among cardsCount cards, and two lists of current accounts.
 */
package unnamed

data class AssociateCardScreenContent(
    val cardIndex: Int,
    val cardsCount: Int,
    val card: AggregationAccountBase.AggregationCard,
    val allCurrentAccounts: List<AggregationAccountBase.AggregationAccount>,
    val currentAccountsNotAggregatedNorBeingAggregated: List<AggregationAccountBase.AggregationAccount>
)
