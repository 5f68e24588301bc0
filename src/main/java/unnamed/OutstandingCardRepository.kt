package unnamed

class OutstandingCardRepository(
    private val cardApi: CardRepository
) {
    /**
     * Cards without an identity are dropped by CardMapper.
     */
    fun fetchOutstandingCards(accountId: String): ok8<List<CardLight>> =
        cardApi.getCardOutstandingSynthesisViews(accountId)
            .x(CardMapper)
}
