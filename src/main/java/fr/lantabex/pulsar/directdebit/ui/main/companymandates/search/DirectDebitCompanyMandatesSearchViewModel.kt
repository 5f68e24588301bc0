/*
 * Backs a company-mandate search screen. start loads the direct-debit accounts and the company
 * mandates, sorts the mandates by creditor label, pairs each one with a matching account and
 * publishes them as content. Each query change reloads both sources and keeps only the mandates
 * matching the query. State changes go through setState, and a click sends a one-shot navigation
 * effect instead.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates.search

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIModel
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.InitialState
import unnamed.CompanyMandatesShowContent
import unnamed.GoToDetail
import unnamed.ModelSource
import unnamed.NoOpMarker
import unnamed.toLowerFrench

class DirectDebitCompanyMandatesSearchViewModel constructor(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase
) : BaseViewModel(
    dispatcherProvider,
    InitialState
) {
    /**
     * Only forwards to onQueryTextChange, so the two entry points behave the same.
     */
    fun onQueryChanged(query: String) {
        onQueryTextChange(query)
    }

    fun onQueryTextChange(newQuery: String) {
        action {
            // Both sources are fetched again on every query change; nothing loaded by start is
            // reused.
            val directDebitAccounts = directDebitUseCase.getDirectDebitAccounts()

            val (_, companyMandates) = directDebitUseCase.getCompanyMandates2().await()
            // Accounts with an empty number are skipped because every string contains the empty
            // string, which would match them to any mandate. When no account matches, null is
            // passed to create.
            val result = companyMandates.map {
                // Attach the debtor account whose number appears in the mandate's account number
                val account = directDebitAccounts.find { account ->
                    account.accountNumber.isNotEmpty() && it.debtorAccountNumber.orEmpty().contains(account.accountNumber)
                }
                CompanyMandateItem.CompanyMandate(CompanyMandateUIModel.create(it, account))
            }.filter {
                // An empty query keeps every mandate. Otherwise a mandate stays if its label or
                // reference contains the query, ignoring case, so "edf" matches "EDF Energie".
                // These results are not sorted, unlike the ones from start.
                newQuery.isNotEmpty().not()
                        || it.item.creditorLabel.contains(newQuery, ignoreCase = true)
                        || it.item.uniqueManadateReference.contains(newQuery, ignoreCase = true)
            }

            setState(
                if (result.isEmpty()) {
                    // No mandates, or no match for the query, gives NoOpMarker instead of an empty
                    // content list.
                    NoOpMarker
                } else {
                    CompanyMandatesShowContent(
                        companyMandates = result,
                        isBadgeDisplayed = directDebitUseCase.hasActiveFilters()
                    )
                }
            )
        }
    }

    fun onMandateClicked(companyMandateUIModel: CompanyMandateUIModel) {
        // A click sends an effect rather than a state, so it is not stored in the screen state.
        action { sendEffect(GoToDetail(companyMandateUIModel)) }
    }

    fun start() {
        action {
            val accounts = directDebitUseCase.getDirectDebitAccounts()
            val (_, companyMandates) = directDebitUseCase.getCompanyMandates2().await()

            setState(
                CompanyMandatesShowContent(
                    companyMandates
                        .sortedBy { it.creditorLabel?.toLowerFrench() }
                        .map {
                            val account = accounts.find { account ->
                                account.accountNumber.isNotEmpty() && it.debtorAccountNumber.orEmpty().contains(account.accountNumber)
                            }
                            CompanyMandateItem.CompanyMandate(CompanyMandateUIModel.create(it, account))
                        },
                    directDebitUseCase.hasActiveFilters()
                )
            )
        }
    }
}
