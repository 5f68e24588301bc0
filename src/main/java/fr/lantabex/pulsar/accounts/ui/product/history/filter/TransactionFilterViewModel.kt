/*
 * Holds an editable draft of the shared search filter and turns it into a TransactionFilter screen
 * state. The draft starts from the filter in the SearchFilterHolder, and each change replaces it
 * with a copy. The date, amount, operation-type and more-tags handlers then rebuild the state
 * through getData inside action. The flag, account-type, transaction-type and tag handlers only
 * update the draft. The holder is overwritten only by applyFilters, and reset calls it too, which
 * then sends a close effect saying whether the filter differed.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.filter

import unnamed.ModelSource
import java.time.LocalDate
import fr.lantabex.pulsar.accountssdk.domain.repository.TagRepository
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AccountFilter
import unnamed.AnalyticsTagger
import unnamed.ClientType
import unnamed.DateManager
import unnamed.Flag
import unnamed.FilterParameters
import unnamed.InitialState
import unnamed.OperationAmounts
import unnamed.OperationTypeData
import unnamed.PeriodData
import unnamed.PeriodOptions.Period
import unnamed.AccountsSynthesisProvider
import unnamed.TransactionFilter
import unnamed.TransactionFilterCloseEffect
import unnamed.SearchFilterHolder
import unnamed.AdvancedSearchFilter
import unnamed.TransactionType3
import unnamed.hasBothFlags

internal class TransactionFilterViewModel(
    dispatcherProvider: ModelSource,
    private val synthesisHelper: AccountsSynthesisProvider,
    dateManager: DateManager,
    private val tagRepository: TagRepository,
    private val transactionFilterUseCase: SearchFilterHolder,
    private val filterParameters: FilterParameters,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, InitialState) {

    private var suggestedTags: List<String> = listOf()
    private var suggestAllTags = false
    /**
     * Draft that every handler replaces via copy; the holder keeps the previous filter until
     * applyFilters runs.
     */
    private var filterState = transactionFilterUseCase.filter

    /**
     * Earliest selectable date, today minus Period.LONG.months; onDateToChanged also uses it as
     * the lower bound when no start date is set.
     */
    private val dateMin = dateManager.today.minusMonths(Period.LONG.months)
    private val synthesisDateMax = dateManager.today

    /**
     * Each option is paired with whether the draft selects it; tags are cut to the first ten
     * unless suggestAllTags is set, and the more-tags option is offered exactly when they are cut.
     */
    private suspend fun getData(): TransactionFilter {
        return TransactionFilter(
            accountTypes = getAccountTypes(),
            operationType = getOperationTypeState(),
            transactionTypes = getTransactionTypeItems(),
            period = getDateRangeState(),
            flags = Flag.values().map { it to (it == filterState.flag) },
            tags = suggestedTags
                .run { if (suggestAllTags) this else take(10) }
                .map { it to filterState.tags.contains(it) },
            shouldSuggestMoreTags = !suggestAllTags
        )
    }

    /**
     * Null hides the account-type choice; it is shown only in advanced search with multiple
     * accounts and when the awaited valid accounts have both flags.
     */
    private suspend fun getAccountTypes() =
        if (!filterParameters.isMultipleAccount || !filterParameters.isAdvancedSearch)
            null
        else synthesisHelper.getValidAccounts2(false).await().hasBothFlags().let {
            if (!it) null else ClientType.values().map { cat -> cat to (cat == filterState.accountType) }
        }

    /**
     * Outside advanced search the amount fields are hidden, disabled and emptied, and are reported
     * as correct so they never block the form.
     */
    private fun getOperationTypeState() =
        if (!filterParameters.isAdvancedSearch)
            OperationTypeData(
                types = AccountFilter.values().map { it to (it == filterState.operation.type) },
                amounts = OperationAmounts(),
                areAmountsVisible = false,
                areAmountsEnabled = false,
                areAmountsCorrect = true
            )
        else OperationTypeData(
            types = AccountFilter.values().map { it to (it == filterState.operation.type) },
            amounts = filterState.operation.amounts,
            areAmountsVisible = true,
            areAmountsEnabled = filterState.hasOperationFilter(),
            areAmountsCorrect = isAmountRangeValid()
        )

    /**
     * Null outside advanced search; the bounds are fixed while either end of the selected range
     * may be null.
     */
    private fun getDateRangeState() =
        if (!filterParameters.isAdvancedSearch) null else filterState.dateRange.let {
            PeriodData(dateMin, synthesisDateMax, it?.first, it?.second)
        }

    private fun getTransactionTypeItems(): List<Pair<TransactionType3, Boolean>> {
        // LCR is listed only for pro accounts.
        fun TransactionType3.isVisible() = !(!filterParameters.isProAccount && this == TransactionType3.LCR)
        val preSelected = filterState.transactionTypes
        return TransactionType3.values()
            .filter(TransactionType3::isVisible)
            .map { it to preSelected.contains(it) }
    }

    private fun isAmountRangeValid(): Boolean {
        val sanitizedMin = filterState.operation.amounts.sanitizedMin
        val sanitizedMax = filterState.operation.amounts.sanitizedMax
        val min = sanitizedMin?.toDoubleOrNull()
        val max = sanitizedMax?.toDoubleOrNull()
        // && binds tighter than ||, so this is true when no operation filter is set, when either
        // bound is missing or not a double, or when min <= max; "50" to "20" gives false, while
        // "abc" to "20" gives true.
        return !filterState.hasOperationFilter() || min != null && max != null && min <= max || min == null || max == null
    }

    /**
     * Any failure yields no suggestions, so start still builds a state.
     */
    private suspend fun loadSuggestedTag() = try {
        if (!filterParameters.shouldSuggestTags) emptyList()
        else tagRepository.getPopularTags()
    } catch (exception: Exception) {
        emptyList()
    }

    /**
     * Both read the draft, not the applied filter.
     */
    val isDebit get() = filterState.operation.type == AccountFilter.DEBIT
    val isCredit get() = filterState.operation.type == AccountFilter.CREDIT

    fun start() = action {
        suggestedTags = loadSuggestedTag()
        // Show every tag when a selected one lies beyond the first ten suggestions
        suggestAllTags = if (suggestedTags.size > 10) filterState.tags.any { suggestedTags.indexOf(it) >= 10 } else true
        // With 10 or fewer suggestions, suggestAllTags is true and the more-tags option is hidden;
        // with 15 suggestions and a selected tag at index 12, all 15 are shown.
        setState(getData())
    }

    fun reset() {
        // The default filter is written to the holder at once through applyFilters.
        filterState = AdvancedSearchFilter()
        applyFilters()
    }

    fun applyFilters() {
        if (filterParameters.isMultipleAccount)
            tagManager.tag("comptes_application_Clickevent_mescomptes-filtragerechercheavancee")
        else
            tagManager.tag("comptes_application_Clickevent_mescomptes-rechercheavancee")

        action {
            // Read before the assignment below; afterwards the two would always match.
            val changed = transactionFilterUseCase.filter != filterState
            transactionFilterUseCase.filter = filterState
            sendEffect(
                TransactionFilterCloseEffect(changed)
            )
        }
    }

    fun onAccountTypeChanged(accountType: ClientType) {
        filterState = filterState.copy(accountType = accountType)
    }

    fun onDateFromChanged(date: LocalDate) = action {
        val dateTo = filterState.dateRange?.second
        // The start is capped at the current end, or at today when there is no end; picking 20
        // March with an end of 10 March stores 10 March.
        filterState = filterState.copy(dateRange = date.coerceAtMost(dateTo ?: synthesisDateMax) to dateTo)
        setState(getData())
    }

    fun onDateToChanged(date: LocalDate) = action {
        val dateFrom = filterState.dateRange?.first
        // The end is raised to at least the start, or to dateMin when there is no start.
        filterState = filterState.copy(dateRange = dateFrom to date.coerceAtLeast(dateFrom ?: dateMin))
        setState(getData())
    }

    fun onOperationTypeChanged(operationType: AccountFilter) = action {
        // Switching operation type clears both amounts.
        filterState = filterState.copy(operation = filterState.operation.copy(operationType, OperationAmounts()))
        setState(getData())
    }

    fun onAmountFromChanged(amount: String?) = action {
        // The raw text is stored as is; isAmountRangeValid judges it on the next getData.
        filterState = filterState.copy(operation = filterState.operation.copy(amounts = filterState.operation.amounts.copy(min = amount)))
        setState(getData())
    }

    fun onAmountToChanged(amount: String?) = action {
        filterState = filterState.copy(operation = filterState.operation.copy(amounts = filterState.operation.amounts.copy(max = amount)))
        setState(getData())
    }

    fun onFlagChanged(flag: Flag) {
        filterState = filterState.copy(flag = flag)
    }

    fun onTransactionTypeToggled(transactionType: TransactionType3) {
        // Removes every occurrence if present, otherwise appends it.
        filterState.transactionTypes
            .let { if (it.contains(transactionType)) it.filter { type -> type != transactionType } else it + transactionType }
            .let { filterState = filterState.copy(transactionTypes = it) }
    }

    fun onTagToggled(tag: String) {
        filterState.tags
            .let { if (it.contains(tag)) it.filter { t -> t != tag } else it + tag }
            .let { filterState = filterState.copy(tags = it) }
    }

    fun onSuggestMoreTags() {
        // Set before rebuilding so getData returns the full tag list and drops the more-tags
        // option.
        suggestAllTags = true
        action {
            setState(getData())
        }
    }

    internal companion object {
        const val DEFAULT_LIMIT = 8
    }

}
