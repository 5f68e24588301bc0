/*
 * Streams the amounts of foreign currency accounts as states and reduces them to one account's
 * header balance. observeCurrencyAccounts emits Loading and then Loaded, or else Disabled alone.
 * getAccountAmount skips Loading and maps the first remaining state through AmountLookup.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

class CurrencyAccountStates(
        private val currencyAccountBapiRepository: CurrencyAccountBapiRepository,
        private val configuration: AppConfiguration
) {

    fun getAccountAmount(accounts: List<Account>, accountId: String): Single<HeaderBalance> =
            observeCurrencyAccounts(accounts)
                    .filter(IsNotLoadingFilter)
                    .map(AmountLookup(accountId))
                    .firstOrError()

    fun observeCurrencyAccounts(accounts: List<Account>): Observable<CurrencyAccountState> {
        val foreignCurrencyAccounts = accounts.filter { it.isForeignCurrencyAccount }
                .map { it.entityCode to it.id }
        // Fetching needs both the feature flag and at least one foreign currency account;
        // otherwise Disabled is emitted alone.
        return if (configuration.hasFeature(FeatureScreen.FOREIGN_CURRENCY_AMOUNT) && foreignCurrencyAccounts.isNotEmpty()) {
            // A fetch error ends the stream with Disabled after Loading was already emitted.
            Observable.concat<CurrencyAccountState>(
                    Observable.just(CurrencyAccountState.Loading),
                    currencyAccountBapiRepository.fetchAmounts(foreignCurrencyAccounts)
                            .map(ToLoadedState)
                            .toObservable()
            ).onErrorReturnItem(CurrencyAccountState.Disabled)
        } else {
            Observable.just(CurrencyAccountState.Disabled)
        }
    }

    fun clear() = currencyAccountBapiRepository.clear()

}
