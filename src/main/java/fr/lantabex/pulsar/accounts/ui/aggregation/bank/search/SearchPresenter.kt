/*
 * Filters the bank list for the search screen: each call shows loading, fetches the list through
 * execute, drops banks with a blank code or name, and keeps only those whose normalized name
 * contains the normalized filter.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.search

import unnamed.AccountAggregator
import unnamed.BankUiModel
import unnamed.BasePresenter
import unnamed.BankSearchView
import unnamed.SchedulerProvider
import unnamed.BankSearchPresenterContract
import unnamed.normalizeAlphanumeric

internal class SearchPresenter(
    scheduler: SchedulerProvider,
    private val aggregationUseCase: AccountAggregator
) : BasePresenter<BankSearchView>(scheduler), BankSearchPresenterContract {


    override fun filterBanks(filter: String) {
        view.showLoading()
        execute(aggregationUseCase.getBankList(), onSuccess = { banks ->
            val accounts = banks
                .filterNot { it.code.isBlank() || it.name.isBlank() }
            // null when the filter is empty after normalization
            val filteredAccounts =
                filter.normalizeAlphanumeric()
                    .takeIf { it.isNotEmpty() }
                    ?.let { filterRegex ->
                        accounts.filter { it.name.normalizeAlphanumeric().contains(filterRegex) }
                            .map { BankUiModel(it) }
                    }
            when {
                filteredAccounts != null && filteredAccounts.isNotEmpty() -> view.showAccounts(filteredAccounts)
                // A non-empty filter that matched nothing leads to the default state, while a
                // filter that normalizes to empty leads to the empty state.
                filteredAccounts != null -> view.showDefaultState()
                else -> view.showEmptyState()
            }
        })
    }
}
