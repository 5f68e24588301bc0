/*
 * Turns an account list into a stream of life insurance states. When some account holds life
 * insurance and the feature is enabled, it emits Loading, then the fetched balances as Amounts,
 * and Disabled on any error. Otherwise it emits Disabled alone. clearCache asks the repository to
 * refresh.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

class LifeInsuranceStateProvider(
    private val lifeInsuranceBapiRepository: LifeInsuranceBalanceRepository,
    private val configuration: AppConfiguration
) {

    fun observeState(accounts: List<Account>): Observable<LifeInsuranceState> =
        if (accounts.any { it.isLifeInsuranceHolder } && configuration.hasFeature(FeatureScreen.LIFE_INSURANCE_BPCE_VIE_BALANCE)) {
            Observable.concat<LifeInsuranceState>(
                Observable.just(LifeInsuranceState.Loading),
                lifeInsuranceBapiRepository.getBalances()
                    .map { LifeInsuranceState.Amounts(it) }
                    .toObservable()
            )
                .onErrorReturnItem(LifeInsuranceState.Disabled)
        } else {
            Observable.just(LifeInsuranceState.Disabled)
        }

    fun clearCache() {
        lifeInsuranceBapiRepository.refresh()
    }
}
