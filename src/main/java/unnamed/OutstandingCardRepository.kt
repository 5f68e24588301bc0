/*
 * Fetches an account's outstanding cards and converts the response through CardMapper.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class OutstandingCardRepository(
    private val cardApi: CardRepository
) {
    fun fetchOutstandingCards(accountId: String): Single<List<CardLight>> =
        cardApi.getOutstandingSynthesisViews(accountId)
            .map(CardMapper)
}
