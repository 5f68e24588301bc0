/*
 * Coordinates direct-debit screens by combining received debit offers, company and core mandates,
 * and the user's accounts from three repositories into list items and filtered results. State is
 * kept on the instance: `accounts` is refreshed by `getDirectDebitAccounts` and its `isSelected`
 * flags drive debit filtering, while `type` and `directDebits` are overwritten on each
 * `getDirectDebits` call. `getDirectDebitsEntries` is the main path: it loads accounts when none
 * are cached, then fetches debits, filters them by account and query, and builds sectioned rows in
 * `buildEntries`. Core mandates follow a separate path through `buildCoreMandatesUi`, which groups
 * and sorts items into titled sections.
 */
package fr.lantabex.pulsar.directdebit.domain.usecase

import unnamed.resolveStatusLabel
import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandateRow
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.Message
import unnamed.AccountsDataSource
import unnamed.AppConfiguration
import unnamed.CompanyMandate
import unnamed.CompanyMandateCreate
import unnamed.CompanyMandateRepository
import unnamed.DateManager
import unnamed.CoreMandateDetailUiModel
import unnamed.CoreMandateItem
import unnamed.CoreMandateType
import unnamed.DateFormats
import unnamed.formatDayMonthYearWithSlashes
import unnamed.DirectDebitAccountUIModel
import unnamed.DirectDebitMandateFeature
import unnamed.DirectDebitType
import unnamed.DirectDebitUIModel
import unnamed.IncomeDebit
import unnamed.DirectDebitTransactionsListItem
import unnamed.createRequest
import unnamed.fromAccount
import unnamed.fromSummary
import unnamed.Mandate
import unnamed.MandateStatus
import unnamed.OperationStatus
import unnamed.OppositionMandateType
import unnamed.ReceiptOfferSource
import unnamed.StringResource
import unnamed.StringResources
import unnamed.ValidationMode
import unnamed.hasFeature
import unnamed.toUiModel
import unnamed.Transaction2

/**
 * Repository calls return RxJava `Single`s; suspend methods await them, while others hand the
 * `Single` back to the caller unsubscribed.
 */
class DirectDebitUseCase(
    private val debitingRepository: ReceiptOfferSource,
    private val mandateRepository: CompanyMandateRepository,
    private val synthesisRepository: AccountsDataSource,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
) {

    /**
     * Set from outside; its `accountId` chooses the account in `getAccountLabel`, and the whole
     * model is the fallback result of `getDirectDebitUiModel` when no offer matches.
     */
    var directDebitUiModel = DirectDebitUIModel()
    /**
     * Holds the full, unfiltered offer list from the last `getDirectDebits` call, so its emptiness
     * reports whether any debit exists at all.
     */
    var directDebits: List<IncomeDebit> = listOf()
        private set
    var accounts: List<DirectDebitAccountUIModel> = listOf()
        private set
    /**
     * Last type passed to `getDirectDebits`, reused as the default type in
     * `getDirectDebitsEntries` until `resetType` sets it back.
     */
    var type: DirectDebitType = DirectDebitType.HISTORY
        private set
    /**
     * Read by `hasActiveFilters` and by the mandate filtering in `getCompanyMandates2`; it is
     * separate from the `isSelected` flags on `accounts`.
     */
    var selectedAccounts: List<DirectDebitAccountUIModel> = listOf()
    var filterState = CoreMandateDetailUiModel()

    var coreMandateFilter: MandateStatus? = null

    /**
     * True when a status filter is set or when a proper subset of accounts is chosen; for example,
     * 2 of 4 selected gives true, while 4 of 4 or none gives false unless a status filter is set.
     */
    fun hasActiveFilters() = coreMandateFilter != null || (selectedAccounts.isNotEmpty() && selectedAccounts.size != accounts.size)

    fun getOppositionMandate(companyMandateId: CoreId, oppositionMandateType: OppositionMandateType) = mandateRepository.giveOpposition(companyMandateId, oppositionMandateType)

    fun getConsentmentMandate(companyMandateId: CoreId, consentmentMandateType: ValidationMode) = mandateRepository.giveConsent(companyMandateId, consentmentMandateType)

    fun createCompanyMandate(companyMandateCreate: CompanyMandateCreate): Single<Mandate> = mandateRepository.createMandate(companyMandateCreate)

    suspend fun getAccountLabel(): Message? {
        val selectedAccount = getAccountByCurrentDirectDebitSelected() ?: return null
        return selectedAccount.createRequest(configuration)
    }

    /**
     * A partial selection returns the cached models so their `isSelected` flags survive; otherwise
     * `accounts` is replaced by a freshly mapped list from the repository.
     */
    suspend fun getOrFetchAccounts() = if (isPartiallySelected()) accounts else getDirectDebitAccounts()

    /**
     * True only when at least one account is selected and at least one is not: with 3 accounts, 1
     * or 2 selected gives true, 0 or 3 gives false.
     */
    fun isPartiallySelected(): Boolean = accounts.size > accounts.filter { it.isSelected }.size && accounts.filter { it.isSelected }.isNotEmpty()

    fun getCompanyMandate(companyMandateId: String): Single<CompanyMandate> = mandateRepository.getCompanyMandate(companyMandateId)

    /**
     * Uses the same feature-dependent source as `getDirectDebitAccounts`, but a failing call
     * yields an empty list instead of an error, and the result is not stored in `accounts`.
     */
    suspend fun getCoreMandateAccounts() = (if (!configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED)) synthesisRepository.getAccounts().onErrorReturnItem(listOf()).await()
        .map { it.fromAccount() } else synthesisRepository.getItems().onErrorReturnItem(listOf()).await().map { it.fromSummary() })

    suspend fun getCoreMandatesUiModel(): Pair<List<CoreMandateRow>, Int> = buildCoreMandatesUi(getCoreMandatesList())

    suspend fun getDirectDebitsEntries(
        query: String? = null,
        type: DirectDebitType = this.type,
        accountId: String = ""
    ): List<DirectDebitTransactionsListItem> {
        // Loading accounts first lets the account filter below work on a fresh instance.
        if (accounts.isEmpty()) {
            getDirectDebitAccounts()
        }
        // Also stores `type` and `directDebits` as a side effect, which the header items below
        // read.
        var filtered = getDirectDebits(type)
        // Preselect the account that was passed in
        if (accountId.isNotEmpty() && filtered.isNotEmpty()) {
            // Overwrites every account's selection so that only the matching id stays selected,
            // replacing any earlier choice.
            accounts.forEach { it.isSelected = it.id.equals(accountId, ignoreCase = true) }
        }
        if (accounts.any { it.isSelected }) {
            val selected = accounts.filter { it.isSelected }
            // A debit is kept when some selected account id contains its number as text; for
            // example, an id ending in 12345 keeps a debit numbered 12345.
            filtered = filtered.filter { h -> selected.any { it.id.contains(h.number.toString()) } }
        }
        if (query != null) {
            filtered = filtered.filter { matchesDebit(query, it) }
        }
        val entries: MutableList<DirectDebitTransactionsListItem> = mutableListOf()
        // Header items are only shown outside of a search
        if (query == null) {
            // Passes whether any debit exists before filtering, so the type header can tell an
            // empty account apart from an empty filter result.
            entries.add(DirectDebitTransactionsListItem.Type(type, directDebits.isNotEmpty()))
            // The badge shows only for a partial account selection, not for a text query.
            entries.add(DirectDebitTransactionsListItem.SearchAndFilter(shouldDisplayBadge = isPartiallySelected(), filtered.isNotEmpty()))
            if (filtered.isEmpty()) {
                // Added only when no debit survives filtering.
                entries.add(DirectDebitTransactionsListItem.Divider)
            }
        }
        return buildEntries(filtered, entries)
    }

    fun resetType() {
        type = DirectDebitType.HISTORY
    }

    suspend fun getDirectDebitAccounts(): List<DirectDebitAccountUIModel> {
        // The feature flag picks the source: plain accounts mapped with `fromAccount`, or summary
        // items mapped with `fromSummary`; a failing call propagates from `await`.
        this.accounts = if (!configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED)) {
            synthesisRepository.getAccounts().await().map { it.fromAccount() }
        } else {
            synthesisRepository.getItems().await().map { it.fromSummary() }
        }
        return accounts
    }

    suspend fun getMandateById(mandateId: String): Mandate = mandateRepository.getMandateDetails(mandateId).await()

    /**
     * Filtering runs inside `map`, so it reads `coreMandateFilter` and `selectedAccounts` as they
     * stand when the `Single` emits, not when this method is called. The boolean in the pair
     * passes through unchanged.
     */
    fun getCompanyMandates2(): Single<Pair<Boolean, List<CompanyMandate>>> = mandateRepository.getMandates().map { mandatePair ->
        var companyMandates: List<CompanyMandate> = mandatePair.second
        if (coreMandateFilter != null) {
            // A missing status code is looked up as an empty code, and the mandate is kept only if
            // the result equals the filter.
            companyMandates = companyMandates.filter { coreMandateFilter == MandateStatus.fromCode(it.status?.code ?: "") }
        }
        if (selectedAccounts.isNotEmpty()) {
            // Keeps mandates whose debtor account number contains any selected account number,
            // ignoring case; a null debtor number never matches.
            companyMandates = companyMandates.filter { mandate ->
                selectedAccounts.any { account ->
                    mandate.debtorAccountNumber?.contains(account.accountNumber, ignoreCase = true) == true
                }
            }
        }
        return@map Pair(mandatePair.first, companyMandates)
    }

    private suspend fun getCoreMandatesList(): List<CoreMandateItem> = mandateRepository.getMandateTypes().await()

    /**
     * Takes the first account whose id contains the current model's `accountId`, so ids that share
     * that text resolve to whichever comes first.
     */
    private suspend fun getAccountByCurrentDirectDebitSelected(): DirectDebitAccountUIModel? = getAllFamilyAccounts().firstOrNull { account ->
        account.id.contains(directDebitUiModel.accountId)
    }

    /**
     * Differs from `getDirectDebitAccounts` only in calling `getRefreshedAccounts` when account
     * debiting is disabled; the result is not cached.
     */
    private suspend fun getAllFamilyAccounts() = if (!configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED)) {
        synthesisRepository.getRefreshedAccounts().await().map { it.fromAccount() }
    } else {
        synthesisRepository.getItems().await().map { it.fromSummary() }
    }

    /**
     * Each call fetches offers again and overwrites `type` and `directDebits` before filtering by
     * the history or rejected flag.
     */
    private suspend fun getDirectDebits(type: DirectDebitType): List<IncomeDebit> {
        this.type = type
        this.directDebits = debitingRepository.observeOffers().await()
        return when (type) {
            DirectDebitType.HISTORY -> directDebits.filter { it.isHistory }
            DirectDebitType.REJECTED -> directDebits.filter { it.isRejected }
        }
    }

    /**
     * Sorting by type before `groupBy` makes the sections appear in type order, because `groupBy`
     * keeps keys in the order they first appear. Each known type adds one section row followed by
     * its items; other types add nothing.
     */
    private fun buildCoreMandatesUi(items: List<CoreMandateItem>): Pair<List<CoreMandateRow>, Int> {
        val directDebitEntries = mutableListOf<CoreMandateRow>()
        var count = 0
        if (items.isNotEmpty()) {
            items
                .sortedWith(CoreMandateKeyComparator())
                .groupBy { it.type }
                .forEach { (coreMandateType, directDebits) ->
                    when (coreMandateType) {
                        CoreMandateType.LatestCoreMandate -> {
                            // The returned count reflects only the latest-mandate group; when that
                            // group is missing, it stays 0.
                            count = directDebits.size
                            directDebitEntries.add(CoreMandateRow.CoreMandateSection(StringResources.resolve(StringResource.LATEST_CORE_MANDATE)))
                            // Sorted by creditor label, with ties ordered by most recent activity
                            // date first.
                            directDebits
                                .sortedWith(CoreMandateNameComparator(CoreMandateCodeComparator()))
                                .forEach { directDebitEntries.add(CoreMandateRow.CoreMandateOperation(it)) }
                        }
                        CoreMandateType.LastCoreMandatesCollected -> {
                            directDebitEntries.add(
                                CoreMandateRow.CoreMandateSection(
                                    title = StringResources.resolve(StringResource.LAST_CORE_MANDATES_COLLECTED),
                                    description = StringResources.resolve(StringResource.LAST_CORE_MANDATES_COLLECTED_DETAIL)
                                )
                            )
                            // Sorted by creditor label, with ties ordered by ascending status
                            // priority, where a null priority comes first.
                            directDebits
                                .sortedWith(CoreMandateDateComparator(CoreMandateSortComparator()))
                                .forEach { directDebitEntries.add(CoreMandateRow.CoreMandateOperation(it)) }
                        }
                        CoreMandateType.CoreMandatesWithoutActivities -> {
                            directDebitEntries.add(
                                CoreMandateRow.CoreMandateSection(
                                    title = StringResources.resolve(StringResource.CORE_MANDATES_WITHOUT_ACTIVITIES),
                                    description = StringResources.resolve(StringResource.CORE_MANDATES_WITHOUT_ACTIVITIES_DETAIL)
                                )
                            )
                            directDebits
                                .sortedWith(CoreMandateOrderComparator())
                                .forEach { directDebitEntries.add(CoreMandateRow.CoreMandateOperation(it)) }
                        }
                        else -> {}
                    }
                }
        } else {
            // Empty input gives a single empty-list row and a count of 0.
            directDebitEntries.add(CoreMandateRow.EmptyList(StringResource.EMPTY_CORE_MANDATES))
        }
        return Pair(directDebitEntries, count)
    }

    suspend fun getDirectDebitUiModel(directDebitId: String): DirectDebitUIModel {
        val offers = debitingRepository.observeOffers().await()
        // Fetches all offers again, converts the matching one with the mandate-validation flag,
        // and otherwise returns the stored `directDebitUiModel`.
        return offers.firstOrNull { it.id == directDebitId }?.let {
            it.toUiModel(configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION))
        } ?: directDebitUiModel
    }

    private fun buildEntries(
        directDebits: List<IncomeDebit>,
        directDebitEntries: MutableList<DirectDebitTransactionsListItem>
    ): List<DirectDebitTransactionsListItem> {
        // Since `sortedWith` is stable, debits that share a status keep their repository order, so
        // rows for one status stay together.
        directDebits
            .sortedWith(DebitStatusComparator())
            .forEach { directDebit ->
                when {
                    // Upcoming debits get only the section header and no date title.
                    directDebit.status == OperationStatus.UPCOMING -> directDebitEntries.addIfAbsent(DirectDebitTransactionsListItem.Section(StringResources.resolve(StringResource.UPCOMING)))
                    directDebit.status == OperationStatus.IMPUTED -> {
                        directDebitEntries.addIfAbsent(DirectDebitTransactionsListItem.Section(StringResources.resolve(StringResource.IMPUTED)))
                        // addIfAbsent relies on DirectDebitTransactionsListItem equality, so each section or date title
                        // is added once across the whole list. It appears at its first occurrence.
                        directDebit.date?.let { date ->
                            directDebitEntries.addIfAbsent(
                                DirectDebitTransactionsListItem.Title(
                                    resolveStatusLabel(
                                        dateManager = dateManager,
                                        date = date,
                                    )
                                )
                            )
                        }
                    }
                    else -> directDebit.date?.let { directDebitEntries.addIfAbsent(DirectDebitTransactionsListItem.Title(resolveStatusLabel(dateManager, it))) }
                }
                // Each debit adds exactly one transaction row after any headers it needed.
                directDebitEntries.add(
                    DirectDebitTransactionsListItem.Transaction(
                            directDebit.toUiModel(
                                isMandateValidationEnabled = configuration.hasFeature(
                                    DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION
                                )
                            )
                        )
                    )
            }
        return directDebitEntries
    }

    /**
     * Matches when the query appears, ignoring case, in the creditor label, the amount text, or
     * one of the date's formatted forms.
     */
    private fun matchesDebit(query: String, offer: IncomeDebit) = offer.creditor?.creditorLabel.orEmpty().contains(query, ignoreCase = true)
        || matchesAmount(query, offer.amount.orEmpty())
        || matchesDate(query, offer.date)

    private fun matchesDate(query: String, date: LocalDate?): Boolean {
        // Builds four text forms of the date so partial queries such as a year or month name still
        // match; a null date leaves only empty strings.
        val formats = listOf(
            date?.let { it.formatDayMonthYearWithSlashes() }.orEmpty(),
            date?.let { it.format(DateFormats.shortDayMonthYearSlash) }.orEmpty(),
            date?.let { it.format(DateFormats.monthNameYear) }.orEmpty(),
            date?.let { it.year.toString() }.orEmpty(),
        )
        return formats.any { it.contains(query, ignoreCase = true) }
    }

    // Also matches amounts written with a decimal comma, and without their group separators (1320 finds 1 320,00 €)
    private fun matchesAmount(query: String, amount: String): Boolean = amount.contains(query) || amount.replace(".", ",").contains(query)
        || amount.filterNot { it.isWhitespace() }.contains(query)

    /**
     * Because `contains` scans the whole list, each insert costs time in proportion to the entries
     * already added.
     */
    private fun MutableList<DirectDebitTransactionsListItem>.addIfAbsent(item: DirectDebitTransactionsListItem) {
        if (!contains(item)) add(item)
    }

    private class CoreMandateKeyComparator : Comparator<CoreMandateItem> {
        /**
         * Orders items by `type` so the grouping in `buildCoreMandatesUi` produces its sections in
         * type order.
         */
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int = compareValues(o1.type, o2.type)
    }

    /**
     * Used as a tie-breaker wrapper: the inner comparator decides first, and the status priority
     * only breaks ties.
     */
    private class CoreMandateDateComparator(private val comparator: Comparator<CoreMandateItem>) : Comparator<CoreMandateItem> {
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int {
            val value = comparator.compare(o1, o2)
            return if (value == 0) {
                compareValues(o1.incomeDebitingStatusType?.priority, o2.incomeDebitingStatusType?.priority)
            } else value
        }
    }

    private class CoreMandateNameComparator(private val comparator: Comparator<CoreMandateItem>) : Comparator<CoreMandateItem> {
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int {
            val value = comparator.compare(o1, o2)
            return if (value == 0) {
                // Arguments are reversed, so newer activity dates sort first when the inner
                // comparator ties.
                compareValues(o2.activity.date, o1.activity.date)
            } else value
        }
    }

    private class CoreMandateCodeComparator : Comparator<CoreMandateItem> {
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int = compareValues(o1.creditorLabel, o2.creditorLabel)
    }

    private class CoreMandateSortComparator : Comparator<CoreMandateItem> {
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int = compareValues(o1.creditorLabel, o2.creditorLabel)
    }

    private class CoreMandateOrderComparator : Comparator<CoreMandateItem> {
        override fun compare(o1: CoreMandateItem, o2: CoreMandateItem): Int = compareValues(o1.creditorLabel, o2.creditorLabel)
    }

    private class DebitStatusComparator : Comparator<IncomeDebit> {
        /**
         * Orders debits by status enum position, and `compareValues` puts debits with a null
         * status before all others.
         */
        override fun compare(o1: IncomeDebit, o2: IncomeDebit): Int = compareValues(o1.status?.ordinal, o2.status?.ordinal)
    }
}
