/*
 * Produces a reactive list of augmented accounts, each with its balance, availability and sync
 * error adjusted by the CASDEN, revolving credit, foreign currency, life insurance and aggregation
 * states. Requests enter synthesisRequests from refresh, markPending or aggregation results.
 * observeSynthesis pairs each request with the latest valid accounts and maps them to
 * SynthesisParameters through createParameters. synthesizeIfNeeded then either runs
 * prepareSynthesis or reports RETRY. Aggregation can push Failure or RefreshRequested back into
 * synthesisRequests, which restarts the pipeline. refreshStates tells observers whether a refresh
 * is PENDING, SUCCESS or RETRY.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SynthesisCoordinator(
    private val configuration: AppConfiguration,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val aggregationHelper: SynchronizationChecker,
    private val revolvingCreditHelper: RevolvingCreditUseCase,
    private val casdenHelper: CasdenHelper,
    private val refreshHelper: RefreshHelper,
    private val currencyAccountHelper: CurrencyAccountStates,
    private val lifeInsuranceHelper: LifeInsuranceStateProvider,
) {
    /**
     * BehaviorSubject, so a new subscriber of refreshStatesObservable receives the last state at
     * once.
     */
    private val refreshStates = BehaviorSubject.create<RefreshState>()
    /**
     * Until a first request is pushed, the combineLatest in observeSynthesis emits nothing; a
     * later subscriber still gets the latest request.
     */
    private val synthesisRequests = BehaviorSubject.create<SynthesisRequest>()
    val refreshStatesObservable: Observable<RefreshState> = refreshStates

    /**
     * Called from finishAggregation on completion, so a status check runs again after the synced
     * realms are synthesized.
     */
    private fun emitRefreshRequest() {
        synthesisRequests.onNext(SynthesisRequest.RefreshRequested)
    }

    /**
     * Supplies the RealmFilter input of prepareSynthesis's combineLatest.
     */
    private fun runAggregation(requestType: AggregationRequestType): Observable<RealmFilter> =
        when (requestType) {
            // NONE emits a single AllRealms, for which buildSynthesizedAccounts sets no sync
            // error.
            AggregationRequestType.NONE -> Observable.just(RealmFilter.AllRealms)
            // When a finished Result arrives, a Failure carrying its isError is pushed;
            // createParameters then clears caches and refreshes the synthesis.
            AggregationRequestType.REFRESH -> aggregationHelper.refreshAndCheckSync().doOnNext { state ->
                if (state is RealmFilter.Result && state.isFinished) {
                    synthesisRequests.onNext(SynthesisRequest.Failure(state.isError))
                }
            }
            AggregationRequestType.CHECK_STATUS_AFTER_AGGREGATION -> {
                // A finished Result with a status triggers finishAggregation; any other state
                // passes through unchanged.
                aggregationHelper.checkSynchronization(true, 8L)
                    .flatMap { state ->
                        val synchronizationStateResult = state as? RealmFilter.Result
                        if (synchronizationStateResult != null && synchronizationStateResult.isFinished && synchronizationStateResult.status != null) {
                            // Keeps only realms whose sync is done, e.g. statuses for ids 4 (done)
                            // and 7 (not done) give [4].
                            val accountSyncedIds = synchronizationStateResult.status.statuses.filter { it.isSyncDone }.map { it.realmCredentialsId }
                            finishAggregation(accountSyncedIds, synchronizationStateResult)
                        } else {
                            Observable.just<RealmFilter>(state)
                        }
                    }
            }
            // CHECK_STATUS forwards the helper's states with no side effect.
            AggregationRequestType.CHECK_STATUS -> aggregationHelper.checkSynchronization(false, 1L)
        }

    /**
     * Called by combineLatest each time any of its six sources emits; returns one AugmentedAccount
     * per input account, in the same order.
     */
    private fun buildSynthesizedAccounts(
        accounts: List<Account>,
        casdenState: CasdenState,
        synchronizationState: RealmFilter,
        revolvingCreditState: AmountResult,
        currencyAccountState: CurrencyAccountState,
        lifeInsuranceState: LifeInsuranceState,
    ): List<AugmentedAccount> {
        // Computed once for the whole list and passed to each account's CASDEN check.
        val containsCasdenProducts = accounts.hasCasdenAccounts()
        return accounts.map { account ->
            val isCasden = account.isCasdenProduct(containsCasdenProducts)
            val casdenPoints = if (isCasden && casdenState is CasdenState.Scored) casdenState.points else null
            // Each availability flag is true when the account is not concerned by that product, so
            // a non-renewable account ignores a revolving Failure.
            val casdenAvailable = !isCasden || casdenState !is CasdenState.Completed
            val isAggregatedSynchronized = !account.aggregated || synchronizationState.matches(account.aggregationRealmId)
            val revolvingAvailable = !account.isRenewableCredit || revolvingCreditState !is AmountResult.Failure
            val currencyAccountAvailable = !account.isForeignCurrencyAccount || currencyAccountState !is CurrencyAccountState.Disabled
            val lifeInsuranceAvailable = !account.isLifeInsuranceHolder || lifeInsuranceState !is LifeInsuranceState.ErrorResult
            // allValuesPresent is true only when all five flags are true.
            val allValuesPresent = listOf(casdenAvailable, isAggregatedSynchronized, revolvingAvailable, currencyAccountAvailable, lifeInsuranceAvailable).all { it }
            // Only a Result state can produce a sync error.
            val syncError = when (synchronizationState) {
                RealmFilter.NoRealm, RealmFilter.AllRealms -> null
                is RealmFilter.Result -> resolveSyncError(account, synchronizationState)
            }
            // Non-aggregated accounts never carry a sync error.
            val accountSyncError = if (account.aggregated) syncError else null
            // The first matching branch wins; every other account keeps its current balance.
            val newBalance = when {
                account.isRenewableCredit && revolvingCreditState is AmountResult.Result -> revolvingCreditState.amount
                account.isForeignCurrencyAccount && currencyAccountState is CurrencyAccountState.Loaded -> currencyAccountState.amounts[account.id]
                // Life insurance looks the amount up by id, then by reference, and falls back to
                // the current balance.
                account.isLifeInsuranceHolder && lifeInsuranceState is LifeInsuranceState.Amounts -> lifeInsuranceState.amounts.getOrElse(account.id) { lifeInsuranceState.amounts.getOrElse(account.reference) { account.balance } }
                else -> account.balance
            }
            // The balance change goes into a copy, so the incoming Account stays unchanged.
            AugmentedAccount(account.copy(balance = newBalance), allValuesPresent, casdenPoints, accountSyncError)
        }
    }

    /**
     * Done sync returns its own error; a finished sync with no done status returns UNKNOWN_ERROR;
     * a sync still running returns null.
     */
    private fun resolveSyncError(account: Account, synchronizationState: RealmFilter.Result): ErrorCode2? {
        val accountSyncResult = synchronizationState.findStatusForRealm(account.aggregationRealmId)
        return when {
            accountSyncResult?.isSyncDone == true -> accountSyncResult.syncError
            // This must come before the next branch: a finished but not-done realm reporting NONE
            // is turned into UNKNOWN_ERROR instead of NONE.
            synchronizationState.isFinished && accountSyncResult?.syncError == ErrorCode2.NONE -> ErrorCode2.UNKNOWN_ERROR
            synchronizationState.isFinished -> accountSyncResult?.syncError ?: ErrorCode2.UNKNOWN_ERROR
            else -> null
        }
    }

    /**
     * Called before loads that refresh the synthesis, so helpers observe fresh states.
     */
    private fun clearCaches() {
        casdenHelper.clearCache()
        revolvingCreditHelper.clearCache()
        synthesisHelper.saveUser()
        currencyAccountHelper.clear()
        lifeInsuranceHelper.clearCache()
    }

    /**
     * With external accounts, the REFRESH aggregation runs and caches stay until its Failure
     * request clears them. Without them, caches are cleared here and the synthesis refreshes
     * directly.
     */
    private fun prepareRefresh(shouldHandleExternalAccounts: Boolean): Observable<SynthesisParameters> =
        if (refreshHelper.isRefreshNeeded()) {
            refreshHelper.saveRefreshTime()
            val aggregationRequestType = if (shouldHandleExternalAccounts) AggregationRequestType.REFRESH else AggregationRequestType.NONE
            if (!shouldHandleExternalAccounts) {
                clearCaches()
            }

            Observable.just(
                SynthesisParameters(
                    shouldLoad = true,
                    shouldRefreshSynthesis = !shouldHandleExternalAccounts,
                    aggregationRequestType = aggregationRequestType,
                    errorDuringRefresh = false
                )
            )
        } else {
            // Each timer item yields shouldLoad = false, which synthesizeIfNeeded turns into
            // RETRY.
            refreshHelper.fakeRefreshTimer()
                .flatMap {
                    Observable.just(
                        SynthesisParameters(
                            shouldLoad = false,
                            shouldRefreshSynthesis = false,
                            aggregationRequestType = AggregationRequestType.NONE,
                            errorDuringRefresh = false
                        )
                    )
                }
        }

    private fun createParameters(accounts: List<Account>, state: SynthesisRequest): Observable<SynthesisParameters> {
        // Aggregation checks happen only when anyMatch holds on the accounts and external accounts
        // are shown.
        val shouldCheckState = accounts.anyMatch() && configuration.isShowExternalAccounts
        return when (state) {
            SynthesisRequest.Start -> Observable.just(
                SynthesisParameters(
                    shouldLoad = true,
                    shouldRefreshSynthesis = false,
                    aggregationRequestType = if (shouldCheckState) AggregationRequestType.CHECK_STATUS else AggregationRequestType.NONE,
                    errorDuringRefresh = false
                )
            )
            SynthesisRequest.Pending -> prepareRefresh(shouldCheckState)
            SynthesisRequest.AfterAggregation -> Observable.just(
                SynthesisParameters(
                    shouldLoad = true,
                    shouldRefreshSynthesis = false,
                    aggregationRequestType = if (shouldCheckState) AggregationRequestType.CHECK_STATUS_AFTER_AGGREGATION else AggregationRequestType.NONE,
                    errorDuringRefresh = false
                )
            )
            // Always checks status, whatever shouldCheckState is.
            SynthesisRequest.RefreshRequested -> Observable.just(
                SynthesisParameters(
                    shouldLoad = true,
                    shouldRefreshSynthesis = false,
                    aggregationRequestType = AggregationRequestType.CHECK_STATUS,
                    errorDuringRefresh = false
                )
            )
            is SynthesisRequest.Failure -> {
                // Caches are cleared before loading, and the refresh's error flag flows through to
                // emitRefreshState.
                clearCaches()
                Observable.just(
                    SynthesisParameters(
                        shouldLoad = true,
                        shouldRefreshSynthesis = true,
                        aggregationRequestType = AggregationRequestType.NONE,
                        errorDuringRefresh = state.errorDuringRefresh
                    )
                )
            }
        }
    }

    private fun synthesizeIfNeeded(parameters: SynthesisParameters): Observable<List<AugmentedAccount>> =
        if (parameters.shouldLoad) prepareSynthesis(parameters) else {
            // No load happens: observers see RETRY and the stream completes without a list.
            refreshStates.onNext(RefreshState.RETRY)
            Observable.empty()
        }

    private fun prepareSynthesis(parameters: SynthesisParameters): Observable<List<AugmentedAccount>> {
        // share lets the four helper flatMaps and combineLatest reuse one upstream subscription.
        val accounts = getValidAccounts(parameters.shouldRefreshSynthesis).share()
        // Without augmented synthesis, no aggregation runs and every account is treated as
        // matching AllRealms.
        val aggregation = if (configuration.isAugmentedSynthesis) runAggregation(parameters.aggregationRequestType) else Observable.just(RealmFilter.AllRealms)
        val casden = accounts.flatMap { casdenHelper.observeState(it) }
        val revolving = accounts.flatMap { revolvingCreditHelper.observeState(it) }
        val currencyAccount = accounts.flatMap { currencyAccountHelper.observeCurrencyAccounts(it) }
        val lifeInsurance = accounts.flatMap { lifeInsuranceHelper.observeState(it) }

        // Emits only once every source has emitted at least once, then on each later emission.
        return Observable.combineLatest(
            accounts,
            casden,
            aggregation,
            revolving,
            currencyAccount,
            lifeInsurance,
            ::buildSynthesizedAccounts
        )
            .doOnNext { emitRefreshState(parameters.shouldRefreshSynthesis, parameters.errorDuringRefresh) }
            .doOnError { emitRefreshState(parameters.shouldRefreshSynthesis, true) }
    }

    /**
     * An empty id list skips the helper. A helper error is swallowed, so the state is still
     * emitted and RefreshRequested still follows.
     */
    private fun finishAggregation(accountSyncedIdList: List<Int>, synchronizationStateResult: RealmFilter.Result): Observable<RealmFilter> {
        val completable = if (accountSyncedIdList.isNotEmpty()) aggregationHelper.synthesizeForPfmRefs(accountSyncedIdList) else Completable.complete()
        return completable
            .andThen(Observable.just<RealmFilter>(synchronizationStateResult))
            .onErrorReturn { synchronizationStateResult }
            .doOnComplete { emitRefreshRequest() }
    }

    /**
     * Synchronization is reset before the request is pushed, so the next status check starts
     * fresh.
     */
    fun refresh(shouldHandleExternalAccounts: Boolean) {
        aggregationHelper.resetSynchronization()
        synthesisRequests.onNext(if (shouldHandleExternalAccounts) SynthesisRequest.AfterAggregation else SynthesisRequest.Start)
    }

    /**
     * switchMap drops pending parameter work, such as a fake refresh timer, when new accounts or a
     * new request arrive; flatMap keeps earlier synthesis streams running.
     */
    fun observeSynthesis(): Observable<List<AugmentedAccount>> =
        Observable.combineLatest(getValidAccounts(false), synthesisRequests) { a, b -> a to b }
            .switchMap { createParameters(it.first, it.second) }
            .flatMap { synthesizeIfNeeded(it) }

    /**
     * Marks the synthesis as needing a refresh.
     * This will be consumed by [observeSynthesis].
     *
     */
    fun markPending() {
        // PENDING is emitted before the request, so observers see it ahead of any SUCCESS or
        // RETRY.
        refreshStates.onNext(RefreshState.PENDING)
        synthesisRequests.onNext(SynthesisRequest.Pending)
    }

    /**
     * Nothing is emitted when refresh is false; (true, false) gives SUCCESS and (true, true) gives
     * RETRY.
     */
    private fun emitRefreshState(refresh: Boolean, isError: Boolean) {
        if (refresh) {
            refreshStates.onNext(if (isError) RefreshState.RETRY else RefreshState.SUCCESS)
        }
    }

    /**
     * forceLoad is passed straight to the helper, and its result is converted to an Observable.
     */
    private fun getValidAccounts(forceLoad: Boolean): Observable<List<Account>> = synthesisHelper.getValidAccounts2(forceLoad).toObservable()
}
