/*
 * Assembles the list of synthesis view filters from the displayed accounts and, when custom views
 * are enabled, the filters stored in user settings, all as RxJava Singles. Stored filters come
 * back sorted by order. They fall back to an empty list on error or timeout, and an empty list is
 * then replaced by one of two built-in default sets. Each candidate filter is checked against the
 * accounts by resolveFilter and kept or dropped. Redundant defaults are then removed. A further
 * step can rewrite each filter's accountIds from the accounts it matches. buildFilters also writes
 * a feature flag into the shared configuration.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import unnamed.SynthesisViewFilters.ViewFilterSorter.sortViewFilters

class SynthesisViewFilters(
    private val userSettingRepository: UserSettingRepository,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val configuration: AppConfiguration,
) {
    /**
     * Keeps only accounts whose aggregated flag is false, preserving their order;
     * getDisplayedAccounts hands it to applyUnless.
     */
    object ActiveAccountsFilter : (List<Account>) -> List<Account> {
        override fun invoke(accounts: List<Account>) =
            accounts.filter { account -> !account.aggregated }
    }

    object ViewFilterSorter {
        fun List<SynthesisViewFilter>.sortViewFilters(): List<SynthesisViewFilter> =
            this.sortedWith(ViewFilterComparator())

        /**
         * Sorts ascending by order; sortedWith is stable, so filters sharing an order stay in the
         * order the repository returned them.
         */
        class ViewFilterComparator : Comparator<SynthesisViewFilter> {
            override fun compare(p1: SynthesisViewFilter, p2: SynthesisViewFilter): Int =
                compareValues(p1.order, p2.order)
        }
    }

    /**
     * Loads valid accounts with false as the argument and, depending on isShowExternalAccounts,
     * runs them through ActiveAccountsFilter via applyUnless.
     */
    private fun getDisplayedAccounts(): Single<List<Account>> {
        return synthesisHelper.getValidAccounts2(false).map { accounts ->
            accounts.applyUnless(
                configuration.isShowExternalAccounts,
                ActiveAccountsFilter,
            )
        }
    }

    // Falls back to no filters when loading fails or takes longer than the timeout.
    private fun getRawViewFilters2(forceLoad: Boolean = false): Single<List<SynthesisViewFilter>> =
        this.userSettingRepository.getSynthesisViewFilters(forceLoad).map { rawViewFilters ->
            rawViewFilters.sortViewFilters()
        }.timeout(3, TimeUnit.SECONDS)
            .onErrorReturnItem(emptyList())

    /**
     * first throws NoSuchElementException when no filter has this id, so the Observable ends with
     * that error instead of emitting; otherwise it emits one filter and completes.
     */
    fun getViewFilterById(id: String): Observable<SynthesisViewFilter> {
        return getSynthesisViewFilters()
            .map { viewFilters ->
                viewFilters.findViewFilterById(id)
            }
            .toObservable()
    }

    fun getSynthesisViewFilters(): Single<List<SynthesisViewFilter>> {
        // Only this branch consults stored filters and updates the editable-custom-view feature;
        // the other resolves a default set directly and skips dropRedundantDefaults, which could
        // remove nothing there since each default set holds only one pair of DEFAULT types.
        return if (configuration.isCustomViewsDisplay)
            Single.zip(
                getDisplayedAccounts(),
                getRawViewFilters2(),
                BiFunction(::buildFilters),
            )
        else
            this.getDisplayedAccounts()
                .map { accounts -> selectDefaultFilters(accounts).mapNotNull { filter -> resolveFilter(filter, accounts) } }
    }

    /**
     * Each filter's accountIds is replaced by the ids of the displayed accounts it matches, in
     * account order.
     */
    fun getSynthesisViewFiltersWithAccounts(): Single<List<SynthesisViewFilter>> {
        return Single.zip(
            getSynthesisViewFilters(),
            getDisplayedAccounts(),
            BiFunction(::zipFilterAndAccounts)
        ).map(::mapFiltersWithAccountIds)
    }

    private fun List<SynthesisViewFilter>.findViewFilterById(id: String): SynthesisViewFilter {
        return this.first { it.id == id }
    }

    private fun zipFilterAndAccounts(
        filters: List<SynthesisViewFilter>,
        accounts: List<Account>,
    ) = Pair(filters, accounts)

    private fun mapFiltersWithAccountIds(df: Pair<List<SynthesisViewFilter>, List<Account>>) =
        df.first.map { filter ->
            filter.copy(
                accountIds = df.second.filter { filter.matches(it) }.map { it.id },
            )
        }

    /**
     * Forces a repository reload and discards the result; since getRawViewFilters2 turns errors
     * and timeouts into an empty list, this Completable completes rather than failing.
     */
    fun refreshViewFilters(): Completable = this.getRawViewFilters2(true).ignoreElement()

    private fun buildFilters(accounts: List<Account>, filters: List<SynthesisViewFilter>): List<SynthesisViewFilter> {
        // The flag follows the stored list before resolution: it is enabled even if every stored
        // filter is later dropped, and disabled whenever defaults stand in. It is set again on
        // each subscription.
        configuration.findAccountsConfiguration()
            .setFeatureEnabled(FeatureScreen.INTERNAL_CUSTOM_VIEW_EDITABLE, filters.isNotEmpty())
        return filters.ifEmpty { selectDefaultFilters(accounts) }
            .mapNotNull { filter -> resolveFilter(filter, accounts) }
            .dropRedundantDefaults()
    }

    // Holder/non-holder defaults give way to professional/personal defaults when those are present.
    private fun List<SynthesisViewFilter>.dropRedundantDefaults(): List<SynthesisViewFilter> {
        // Example: [default_pro, default_holder, a Holder filter whose kind is not DEFAULT] keeps
        // default_pro and the non-DEFAULT Holder filter, because only DEFAULT-kind
        // Holder/NonHolder entries are removed.
        val hasProfOrPerso = any {
            it.kind == ViewFilterKind.DEFAULT &&
                (it.type == ViewFilter.Professional || it.type == ViewFilter.Personal)
        }

        return if (hasProfOrPerso) filter {
            !(it.kind == ViewFilterKind.DEFAULT && (it.type == ViewFilter.Holder || it.type == ViewFilter.NonHolder))
        } else this
    }

    // A filter is dropped when it matches no account or, for a default one, every account;
    // a static filter is kept while there are no accounts at all.
    private fun resolveFilter(
        filter: SynthesisViewFilter,
        accounts: List<Account>,
    ): SynthesisViewFilter? {
        val matching = accounts.filter { filter.matches(it) }
        // Example with three accounts: a DEFAULT filter matching two is kept, and one matching all
        // three is dropped because matching equals accounts, which happens only when every account
        // matched. A STATIC filter matching none is dropped. With zero accounts, a STATIC filter
        // is kept and a DEFAULT one is dropped.
        val transformable =
            accounts.isNotEmpty() || filter.kind != ViewFilterKind.STATIC

        return if (
            !transformable ||
            matching.isNotEmpty() && (filter.kind != ViewFilterKind.DEFAULT || matching != accounts)
        ) filter else null
    }

    /**
     * hasBothFlags picks the professional/personal set over the holder/non-holder set. Default
     * sets never pass through sortViewFilters, so each is declared already in ascending order.
     */
    private fun selectDefaultFilters(accounts: List<Account>): List<SynthesisViewFilter> =
        if (accounts.hasBothFlags()) PROFESSIONAL_FILTERS else HOLDER_FILTERS

    companion object {
        const val MAX_FILTERS: Int = 8

        /**
         * Both default sets begin with the same STATIC "default" filter at order 0. The DEFAULT
         * entries use orders 3 and 4 here and 1 and 2 in PROFESSIONAL_FILTERS.
         */
        private val HOLDER_FILTERS = listOf(
            SynthesisViewFilter(
                id = "default",
                name = "",
                userName = "",
                order = 0,
                kind = ViewFilterKind.STATIC,
                type = ViewFilter.Default,
                accountIds = emptyList(),
            ),
            SynthesisViewFilter(
                id = "default_holder",
                name = "",
                userName = "Mes comptes",
                order = 3,
                kind = ViewFilterKind.DEFAULT,
                type = ViewFilter.Holder,
                accountIds = emptyList(),
            ),
            SynthesisViewFilter(
                id = "default_non_holder",
                name = "",
                userName = "Autres comptes",
                order = 4,
                kind = ViewFilterKind.DEFAULT,
                type = ViewFilter.NonHolder,
                accountIds = emptyList(),
            ),
        )

        private val PROFESSIONAL_FILTERS = listOf(
            SynthesisViewFilter(
                id = "default",
                name = "",
                userName = "",
                order = 0,
                kind = ViewFilterKind.STATIC,
                type = ViewFilter.Default,
                accountIds = emptyList(),
            ),
            SynthesisViewFilter(
                id = "default_pro",
                name = "",
                userName = "Comptes pro",
                order = 1,
                kind = ViewFilterKind.DEFAULT,
                type = ViewFilter.Professional,
                accountIds = emptyList(),
            ),
            SynthesisViewFilter(
                id = "default_part",
                name = "",
                userName = "Comptes perso",
                order = 2,
                kind = ViewFilterKind.DEFAULT,
                type = ViewFilter.Personal,
                accountIds = emptyList(),
            ),
        )
    }
}
