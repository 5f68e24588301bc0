/*
 * Builds display models for intraday account screens from two sources: a domain provider for
 * accounts, operation types, operations and synthesis, and a preferences store for filters, recent
 * accounts and a first-access flag. Most read methods first read the stored account filter and
 * reduce it to an id or null. They then pass that id to the provider as a list of zero or one
 * element. RxJava zip, flatMap and scan combine the results into summaries, settings sections or
 * operation categories. Write methods forward straight to the preferences store.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainAccount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainOperationsType
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainSynthesis
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayOperationStatus
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

class Repository(
    private val accountsBlueRepository: IntradayDomainProvider,
    private val accountsBlueUserPreferencesWrapper: IntradayPreferences
) {

    /**
     * Only an IntradayAccountFilterAccountId gives values: its id is returned even when no account
     * number matches, leaving the label null, and any other filter gives (null, null).
     */
    private fun getAccountFilterLabels(accounts: List<IntradayDomainAccount>, accountFilter: IntradayAccountFilter): Pair<String?, String?> {
        return when (accountFilter) {
            is IntradayAccountFilterAccountId -> {
                accountFilter.accountId to
                        accounts.find { it.number == accountFilter.accountId }?.label
            }
            else -> null to null
        }
    }

    /**
     * Any filter of another variant yields null, which callers turn into an empty id list through
     * listOfNotNull.
     */
    private fun accountFilterIdOf(accountFilter: IntradayAccountFilter): String? = (accountFilter as? IntradayAccountFilterAccountId)?.accountId
    private fun currencyFilterIdOf(currencyFilter: CurrencyFilter): String? = (currencyFilter as? IntradayCurrencyFilterLabel)?.label

    /**
     * The timestamp is taken when the mapping runs, not when the synthesis was produced.
     */
    private fun toSynthesisSummary(accountLabel: String, synthesis: IntradayDomainSynthesis): IntradayAccountModel {
        return IntradayAccountModel(
            accountLabel,
            synthesis.accountingDateAmount.let { ColoredAmount(Amount(it.amount, it.currency)) },
            synthesis.valueDateAmount.let { ColoredAmount(Amount(it.amount, it.currency)) },
            synthesis.recordedOperationsSummary.let { IntradaySummary(it.count, Amount(it.totalValue, it.currency)) },
            synthesis.processedOperationsSummary.let { IntradaySummary(it.count, Amount(it.totalValue, it.currency)) },
            LocalDateTime.now()
        )
    }

    /**
     * Without an id, "" is emitted at once and no accounts are loaded. With an id that matches
     * nothing, defaultIfEmpty still emits "", so the zip in getSynthesis always gets a label.
     */
    private fun accountLabelOrEmpty(accountFilterId: String?): Observable<String> {
        return accountFilterId?.let {
            // A matching account with a null label gives an empty label.
            accountsBlueRepository.loadAccounts()
                .flatMapObservable { accounts -> Observable.fromIterable(accounts) }
                .filter { account -> account.number == accountFilterId }
                .map { it.label.orEmpty() }
                .defaultIfEmpty("")
        } ?: Observable.just("")
    }

    /**
     * Returns one cold Observable per status, each emitting a single list, and nothing loads until
     * subscribed. Each one reloads the accounts next to that status's operations.
     */
    private fun loadOperationsByStatus(
        accountFilterId: String?,
        operationFilter: List<String>,
        operationsTypes: Map<IntradayOperationStatus, List<IntradayDomainOperationsType>>
    ): List<Observable<List<IntradayOperationsCategory>>> {
        return operationsTypes.map { (status, operationTypes) ->
            Single.zip(
                accountsBlueRepository.loadAccounts(),
                accountsBlueRepository.loadOperations(status.name, operationFilter, listOfNotNull(accountFilterId))
            ) { accounts, operations ->
                operations.groupBy { it.type }.toSortedMap().map { (operationType, operations) ->
                    val type = operationTypes.firstOrNull { it.id == operationType } ?: error("No operation type found")

                    // Groups are sorted by type key. A group whose type id is absent from this
                    // status's types makes error() throw inside the zip function, so that status's
                    // stream ends in error. An operation whose account number matches no loaded
                    // account gets an empty label.
                    IntradayOperationsCategory(
                        type.label,
                        type.id,
                        operations
                            .map { IntradayOperationData(
                                accountNumber = it.accountNumber,
                                accountLabel = accounts.firstOrNull { acc -> acc.number == it.accountNumber }?.label.orEmpty(),
                                amount = it.amount,
                                currency = it.currency
                            ) },
                        type.totalAmount,
                        type.currency
                    )
                }
            }.toObservable()
        }
    }

    // Placeholder categories holding one empty entry per step of the announced operation count
    private fun toOperationsSummaries(operationsTypes: Map<IntradayOperationStatus, List<IntradayDomainOperationsType>>): Observable<IntradayOperationsModel> {
        // Emits exactly one model synchronously: a type with count 3 gets three DefaultInstance
        // entries, and a count of 0 gives none.
        return Observable.just(
            IntradayOperationsModel(
                operationsTypes.flatMap {
                    it.value.map { type ->
                        IntradayOperationsCategory(
                            type.label,
                            type.id,
                            (0 until type.count).map { DefaultInstance },
                            type.totalAmount,
                            type.currency
                        )
                    }
                }
            )
        )
    }

    private fun toAccountSummaries(accounts: List<IntradayDomainAccount>): List<IntradayAccount> {
        return accounts.map { account ->
            IntradayAccount(
                account.label.orEmpty(),
                account.type.orEmpty(),
                account.number ?: "",
                account.balance.toDoubleOrZero(),
                account.currency.orEmpty()
            )
        }
    }

    /**
     * The zip emits only if all three Singles succeed. The currency label is set only for an
     * IntradayCurrencyFilterLabel filter and is otherwise null.
     */
    fun getUserPreferences(): Single<UserPreferencesSummary> {
        return Single.zip(
            accountsBlueRepository.loadAccounts(),
            accountsBlueUserPreferencesWrapper.observeAccountFilter(),
            accountsBlueUserPreferencesWrapper.observeCurrencyFilter()
        ) { accounts, accountFilter, currencyFilter ->
            val (accountFilterId, accountFilterLabel)  = getAccountFilterLabels(accounts, accountFilter)
            val currencyLabel = currencyFilterIdOf(currencyFilter)
            UserPreferencesSummary(accountFilterId, accountFilterLabel, currencyLabel)
        }
    }

    fun getAccountFilter(): Single<List<IntradaySettingsItem>> {
        return Single.zip(
            accountsBlueRepository.loadAccounts(),
            accountsBlueUserPreferencesWrapper.observeLastAccounts()
        ) { accounts, lastSelectedAccounts ->
            val accountsList = toAccountSummaries(accounts)
            // Section 0 always starts with DefaultAccountItem ahead of any recent account, so only
            // section 1 can end up empty.
            val sections = mutableListOf(
                IntradaySettingsAccountsSection(StringResources.fromResource(IntradayStrings.lastAccountsTitle), listOf(DefaultAccountItem)),
                IntradaySettingsAccountsSection(StringResources.fromResource(IntradayStrings.otherAccountsTitle), emptyList())
            )
            accountsList.forEach { accountSummary ->
                val sectionIndex = if (lastSelectedAccounts.any { it == accountSummary.number }) 0 else 1
                sections[sectionIndex] = sections[sectionIndex].copy(
                    accounts = sections[sectionIndex].accounts + accountSummary
                )
            }

            // An empty other-accounts section is given NoOtherAccountsEntry as its only entry.
            if (sections.size > 1 && sections[1].accounts.isEmpty()) {
                sections[1] = sections[1].copy(accounts = listOf(NoOtherAccountsEntry))
            }

            sections
        }
    }

    /**
     * Types are loaded for the filtered account, or with an empty id list when there is none, and
     * reduced to id and label.
     */
    fun getOperationTypes(status: IntradayDomainStatus): Single<FilterCode> {
        return accountsBlueUserPreferencesWrapper.observeAccountFilter()
            .flatMap { accountFilterModel ->
                val accountFilterId = accountFilterIdOf(accountFilterModel)

                accountsBlueRepository.loadOperationsTypes(listOfNotNull(accountFilterId), status)
                    .map { operationTypes -> FilterCode(operationTypes.map { IntradayOperationType(it.id, it.label) }) }
            }
    }

    /**
     * The filter travels in the Pair so the second stage can derive the same account id again.
     */
    fun getOperations(status: IntradayDomainStatus): Observable<IntradayOperationsModel> {
        return accountsBlueUserPreferencesWrapper.observeAccountFilter()
            .flatMap { accountFilter ->
                val accountFilterId = accountFilterIdOf(accountFilter)

                accountsBlueRepository.loadOperationsTypes(listOfNotNull(accountFilterId), status)
                    .map { Pair(it, accountFilter) }
            }
            .flatMapObservable { (operationsType, accountFilter) ->
                val accountFilterId = accountFilterIdOf(accountFilter)
                // This holds the ids of every type across all statuses, so each per-status load
                // receives the full list, not only its own status's ids.
                val operationFilter = operationsType.map { it.id }
                val operationsTypesMap = operationsType
                    .groupBy { it.status }

                val categories = toOperationsSummaries(operationsTypesMap)
                // mergeArray passes results on as statuses complete, so category order in later
                // models follows arrival order. A failing status ends the merged stream with an
                // error after the placeholders.
                val operations = loadOperationsByStatus(accountFilterId, operationFilter, operationsTypesMap)

                // Each per-status result appends its categories to a model that starts with no
                // categories; that empty start is not emitted, so the placeholders stay until the
                // first status arrives.
                Observable.concatArray(
                    categories,
                    Observable.mergeArray(*operations.toTypedArray())
                        .scan(IntradayOperationsModel()) { model, category ->
                            model.copy(categories = model.categories + category)
                        }.skip(1)
                )
            }
    }

    /**
     * firstOrError turns the first zipped pair back into a Single, so a synthesis load that emits
     * nothing fails with NoSuchElementException.
     */
    fun getSynthesis(): Single<IntradayAccountModel> {
        return accountsBlueUserPreferencesWrapper.observeAccountFilter()
            .flatMap { accountFilter ->
                val accountFilterId = accountFilterIdOf(accountFilter)

                Observable.zip(
                    accountLabelOrEmpty(accountFilterId),
                    accountsBlueRepository.loadSynthesis(listOfNotNull(accountFilterId)).toObservable()
                ) { accountLabel, synthesis ->
                    toSynthesisSummary(accountLabel, synthesis)
                }.firstOrError()
            }
    }

    fun saveFilters(accountFilterId: String?, currencyFilterId: String?) {
        accountsBlueUserPreferencesWrapper.saveAccountFilter(accountFilterId)
        accountsBlueUserPreferencesWrapper.saveCurrencyFilter(currencyFilterId)
    }

    fun addSearchedAccount(accountId: String) {
        accountsBlueUserPreferencesWrapper.addSearchedAccount(accountId)
    }

    fun isFirstAccess(): Boolean {
        return accountsBlueUserPreferencesWrapper.isFirstAccess()
    }

    fun setFirstAccess(it: Boolean) {
        accountsBlueUserPreferencesWrapper.setFirstAccess(it)
    }
}
