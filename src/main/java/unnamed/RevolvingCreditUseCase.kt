/*
 * Drives the revolving credit balance: it picks the first renewable credit account with a producer
 * contract id and, when the configuration allows fetching the balance, asks the repository for its
 * amount or funding state. Without such an account, or with the flag off, it returns default
 * values without calling the repository. It also clears the repository cache and sends an
 * analytics tag.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class RevolvingCreditUseCase(
    private val revolvingCreditRepository: RevolvingCreditRepository2,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) {
    fun observeState(accounts: List<Account>): Observable<AmountResult> {
        // Accounts whose producer contract id is null or empty are skipped, and only the first
        // match is used.
        val contractId = accounts.firstOrNull {
            it.isRenewableCredit && !it.producerContractId.isNullOrEmpty()
        }?.producerContractId
        return if (contractId == null || !configuration.isFetchRevolvingCreditBalance) {
            Observable.just(AmountResult.Idle)
        } else {
            // Idle is emitted first, then Success once the fetch finishes; a fetch error ends
            // the stream with Idle.
            Observable.concat(
                Observable.just<AmountResult>(AmountResult.Idle),
                revolvingCreditRepository.fetchRevolvingCreditAmount(contractId)
                    .map<AmountResult> { AmountResult.Result(it) }
                    .toObservable()
            ).onErrorReturnItem(AmountResult.Idle)
        }
    }

    fun fetchSituation(accounts: List<Account>): Single<RevolvingCreditState> {
        val contractId = accounts.firstOrNull { it.isRenewableCredit && !it.producerContractId.isNullOrEmpty() }?.producerContractId
        return if (contractId == null || !configuration.isFetchRevolvingCreditBalance) {
            // Default state when nothing is fetched; unlike observeState, errors from the
            // repository are passed on to the caller.
            Single.just(RevolvingCreditState())
        } else {
            revolvingCreditRepository.fetchRevolvingCreditFunding(contractId)
        }
    }

    fun clearCache() {
        revolvingCreditRepository.clearCache()
    }

    /**
     * Tracks the opening of a revolving credit from the synthesis.
     */
    fun tagRevolvingCredit() {
        tagManager.tag("comptes_application_Clickevent_synthesemescomptes_creditrenouvelable")
    }
}
