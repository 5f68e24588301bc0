/*
 * Turns a currency account state into the header balance of one account, falling back to the
 * placeholder when amounts are disabled or that account has no amount.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.functions.Function

internal class AmountLookup(private val accountId: String) : Function<CurrencyAccountState, HeaderBalance> {

    override fun apply(it: CurrencyAccountState): HeaderBalance {
        return when (it) {
            CurrencyAccountState.Disabled -> placeholderBalance()
            is CurrencyAccountState.Loaded -> it.amounts[accountId]
                    ?.let { amount -> Amount.fromDouble(amount.amount, amount.currency).toHeaderBalance() }
                    ?: placeholderBalance()
            // Reached only if the Loading filter is skipped.
            CurrencyAccountState.Loading -> throw IllegalStateException("Loading is filtered!")
        }
    }

}
