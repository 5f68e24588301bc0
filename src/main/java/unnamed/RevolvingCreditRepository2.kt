/*
 * Turns revolving-credit fetches into an amount or a funding state and forwards cache eviction.
 * Each method issues its own fetch through the facade.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

class RevolvingCreditRepository2(private val apiFacade: RevolvingCreditRepository) {

    /**
     * The !! throws NullPointerException when amount is missing or not convertible, failing the
     * returned Single.
     */
    fun fetchRevolvingCreditAmount(id: String): Single<Amount> =
        apiFacade.fetchRevolvingCredit(id)
            .map { Amount.fromDtoOrNull(it.situation?.amount)!! }


    /**
     * A missing fundable indicator counts as not fundable. A missing amount stays null instead of
     * failing, unlike fetchRevolvingCreditAmount.
     */
    fun fetchRevolvingCreditFunding(id: String): Single<RevolvingCreditState> =
        apiFacade.fetchRevolvingCredit(id)
            .map {
                val isFundable = it.situation?.fundable?.fundableIndicator ?: false
                val amount = Amount.fromDtoOrNull(it.situation?.amount)
                RevolvingCreditState(isFundable, amount)
            }

    fun clearCache() {
        apiFacade.evictCachedRevolvingCredit()
    }
}
