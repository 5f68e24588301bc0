package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * The balances of the foreign-currency accounts: loading, unavailable (feature off or load failed),
 * or loaded, by account id.
 */
sealed class CurrencyAccountState {
    object Loading : CurrencyAccountState()

    object Disabled : CurrencyAccountState()

    data class Loaded(val amounts: Map<String, Amount>) : CurrencyAccountState()
}
