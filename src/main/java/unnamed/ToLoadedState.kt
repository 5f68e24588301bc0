package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the fetched amounts; AmountLookup later reads them by accountId. An account the server
 * gave no amount for is left out, which AmountLookup shows as the empty balance.
 */
internal object ToLoadedState : Function<Map<String, Amount?>, CurrencyAccountState.Loaded> {
    override fun apply(it: Map<String, Amount?>): CurrencyAccountState.Loaded =
        CurrencyAccountState.Loaded(it.mapNotNull { (id, amount) -> amount?.let { id to it } }.toMap())
}
