/*
 * Presents a searchable list of account settings items, combining the repository's account filter
 * with the text typed into queryFlow and pushing each result to the view. Whenever either source
 * emits, the latest accounts and query are paired: short queries pass the list through unchanged,
 * while longer ones flatten sections and keep only matching accounts. A failure in either source
 * is logged and shown as an error. submit records the chosen account in the repository and reports
 * it to the view.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.settings.accounts

import timber.log.Timber
import unnamed.DefaultAccountItem
import unnamed.NoOtherAccountsEntry
import unnamed.IntradayAccount
import unnamed.BasePresenter
import unnamed.IntradaySettingsAccountsSection
import unnamed.ItemsView2
import unnamed.IntradaySettingsAccountsPresenterContract
import unnamed.Repository
import unnamed.SchedulerProvider
import unnamed.IntradaySettingsItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.functions.BiFunction

public class AccountSearchPresenter(
    schedulerProvider: SchedulerProvider,
    private val useCase: Repository
) : BasePresenter<ItemsView2>(schedulerProvider), IntradaySettingsAccountsPresenterContract {
    /**
     * Starts with an empty query, so a list is shown as soon as the accounts arrive, before
     * anything is typed.
     */
    override public val queryFlow: Subject<CharSequence> = BehaviorSubject.createDefault("")

    override public fun start() {
        super.start()
        this.view.clearItems()
        // combineLatest waits until both sources have emitted, then reruns the filter on every new
        // account list or query.
        val combinedFlowable = Observable.combineLatest(this.useCase.getAccountFilter().toObservable(), this.queryFlow,
                object : BiFunction<List<IntradaySettingsItem>, CharSequence, List<IntradaySettingsItem>> {
            public override fun apply(accounts: List<IntradaySettingsItem>, searchQuery: CharSequence): List<IntradaySettingsItem> {
                // Filtering only starts once the query is longer than two characters
                if (searchQuery.length > 2) {
                    var result: List<IntradaySettingsItem> = emptyList()
                    for (account in accounts) {
                        // Each top-level item becomes zero or more matches, so sections are
                        // replaced by their matching accounts. For example, "ab" (length 2)
                        // returns the original nested list, while "abc" returns only flat matching
                        // accounts.
                        result = result + this@AccountSearchPresenter.filterAccounts(account, searchQuery)
                    }
                    return result
                } else {
                    return accounts
                }
            }
        })
        // The error handler logs the failure and then shows it; no list is shown for that failure.
        combinedFlowable.execute({ accounts -> this.view.showItems(accounts) }, onError = { error ->

            Timber.e("Fail to get Accounts: $error")

            this.view.showErrorMessage(error)
        })
    }

    /**
     * Recurses through sections, so nested sections are flattened to the matching accounts at any
     * depth.
     */
    private fun filterAccounts(it: IntradaySettingsItem, searchQuery: CharSequence): List<IntradaySettingsItem> {
        when {
            it is IntradaySettingsAccountsSection -> {
                var flatMappedAccounts: MutableList<IntradaySettingsItem> = mutableListOf();
                for (section in it.accounts) {
                    flatMappedAccounts.addAll(this.filterAccounts(section, searchQuery))
                }
                return flatMappedAccounts
            }

            // Placeholder and default entries never appear in search results.
            it is NoOtherAccountsEntry ->
                return emptyList()

            it is IntradayAccount -> {
                return if (it.matchesNumber(searchQuery) || it.matchesName(searchQuery)) {
                    listOf(it)
                } else {
                    emptyList()
                }
            }

            it is DefaultAccountItem ->
                return emptyList()

            else ->
                throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only an IntradayAccount yields a reference and a name; any other item passes nulls for both.
     */
    public override fun submit(account: IntradaySettingsItem) {
        val (reference, name) = if (account is IntradayAccount) {
            Pair(account.number, account.title)
        } else {
            Pair(null, null)
        }
        // The repository is updated only when there is a reference, but the view is told the
        // result either way.
        if (reference != null) {
            this.useCase.addSearchedAccount(reference)
        }
        this.view.showResult(false, reference, name)
    }
}
