package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class RevolvingCreditRepository2(private val apiFacade: RevolvingCreditRepository) {

    /**
     * The !! throws NullPointerException when amount is missing or not convertible, failing the
     * returned ok8.
     */
    fun fetchRevolvingCreditAmount(id: String): ok8<Amount> =
        apiFacade.fetchRevolvingCredit(id)
            .x { Amount.fromDtoOrNull(it.situation?.amount)!! }


    fun fetchRevolvingCreditFunding(id: String): ok8<RevolvingCreditState> =
        apiFacade.fetchRevolvingCredit(id)
            .x {
                // A missing indicator counts as not fundable. The amount may stay null.
                val isFundable = it.situation?.fundable?.fundableIndicator ?: false
                val amount = Amount.fromDtoOrNull(it.situation?.amount)
                RevolvingCreditState(isFundable, amount)
            }

    fun clearCache() {
        apiFacade.evictCachedRevolvingCredit()
    }
}
