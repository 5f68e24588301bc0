package unnamed

/**
 * Cache entry of one page of a card's transactions: the card, the incur period and the page's
 * recovery key.
 */
data class CardTransactionsResourceKey(
    val cardId: String,
    val incurPeriod: String,
    val recoveryKey: String?
) : DefaultCacheKey
