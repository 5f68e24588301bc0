/*
 * Builds the rows for the history accounts filter screen from the accounts use case and the live
 * search text, and stores the chosen account in the operations filters. start combines both
 * streams, filters once the query is long enough, then expands sections into section-then-accounts
 * rows. The activity writes each query into the subject from getTextFlow, and accountClicked
 * records the selection and closes the screen.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.historyaccountsfilter

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewAccount
import timber.log.Timber
import unnamed.BasePresenter
import unnamed.HistoryFilter
import unnamed.OperationTraysViewInteractor
import unnamed.InputListener
import unnamed.OperationTraysViewOrdersHistoryAccount
import unnamed.OperationTraysViewOrdersHistoryAccountSection
import unnamed.SchedulerProvider
import unnamed.SearchResultsView2
import unnamed.EmptyState4
import unnamed.EmptyState6
import unnamed.TextInputView2
import io.reactivex.rxjava3.core.Observable

class OperationTraysViewHistoryAccountsFilterPresenter constructor(
    private val getAccountUseCase: HistoryFilter,
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    schedulerProvider: SchedulerProvider
) : BasePresenter<SearchResultsView2>(schedulerProvider), TextInputView2 {

    /**
     * Starts as an empty string so combineLatest can emit as soon as accounts arrive, showing the
     * full list before any typing.
     */
    private val searchQuerySubject: BehaviorSubject<CharSequence> = BehaviorSubject.createDefault("")

    override fun start() {
        view.showEmpty()

        subscribe(
            Observable.combineLatest(
                getAccountUseCase.getAccounts().toObservable(),
                getTextFlow()
            ) { accounts, query ->
                // Filtering only starts after more than two characters
                if (query.length > 2)
                    // A query of "ab" keeps every entry; "abc" replaces each top-level entry with
                    // its matching accounts, so sections, headers and dividers drop out.
                    accounts.flatMap { account ->
                        filterAccount(
                            account,
                            query
                        )
                    }
                else
                    accounts
            },
            {
                // After filtering only account rows remain, so this expansion only changes the
                // unfiltered list: a section holding 3 accounts becomes 4 rows.
                view.showResults(it.flatMap { section ->
                    if (section is OperationTraysViewOrdersHistoryAccountSection)
                        listOf(section) + section.accounts.toTypedArray()
                    else
                        listOf(section)
                })
            }, {
                Timber.e(it, "Fail to get Accounts")
                view.showError(it)
            }
        )

    }

    private fun filterAccount(
        account: InputListener,
        query: CharSequence
    ): List<InputListener> {
        // Recurses into nested sections and keeps only accounts whose matches(query) is true;
        // every other type yields an empty list.
        return when (account) {
            is OperationTraysViewOrdersHistoryAccountSection -> account.accounts.flatMap { subAccount ->
                filterAccount(
                    subAccount,
                    query
                )
            }
            is OperationTraysViewOrdersHistoryAccount -> if (account.matches(query)) listOf(account) else listOf()
            is EmptyState6,
            is EmptyState4 -> listOf()
        }
    }

    override fun getTextFlow(): BehaviorSubject<CharSequence> {
        return searchQuerySubject
    }

    override fun accountClicked(account: InputListener) {
        val filters = retrieveOperationsUseCase.filters
        // Only account rows produce a selection; any other clicked item yields null.
        val selectedAccount = when (account) {
            is OperationTraysViewOrdersHistoryAccount -> {
                getAccountUseCase.selectAccount(account.reference)
                OperationTraysViewAccount(
                    account.reference,
                    account.title,
                    account.entityCode
                )
            }
            else -> null
        }

        // selectedAccount is the first copy argument, so a null from a non-account click is stored
        // as it is.
        retrieveOperationsUseCase.filters = filters.copy(selectedAccount)
        view.showPage(-1)
    }

}
