package unnamed

/**
 * cardIndex locates card among cardsCount cards.
 */
data class AssociateCardScreenContent(
    val cardIndex: Int,
    val cardsCount: Int,
    val card: Aggregation.Card,
    val allCurrentAccounts: List<Aggregation.Account>,
    val currentAccountsNotAggregatedNorBeingAggregated: List<Aggregation.Account>
)
