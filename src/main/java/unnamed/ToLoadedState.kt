package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Wraps the fetched amounts unchanged; AmountLookup later reads them by accountId.
 */
internal object ToLoadedState : qi3<Map<String, Amount>, CurrencyAccountState.Loaded> {
    override fun apply(it: Map<String, Amount>): CurrencyAccountState.Loaded = CurrencyAccountState.Loaded(it)
}
