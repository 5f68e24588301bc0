package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the fetched amounts unchanged; AmountLookup later reads them by accountId.
 */
internal object ToLoadedState : Function<Map<String, Amount>, CurrencyAccountState.Loaded> {
    override fun apply(it: Map<String, Amount>): CurrencyAccountState.Loaded = CurrencyAccountState.Loaded(it)
}
