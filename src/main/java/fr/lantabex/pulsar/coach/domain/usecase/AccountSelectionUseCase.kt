package fr.lantabex.pulsar.coach.domain.usecase

import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import kotlinx.coroutines.rx3.await
import unnamed.AccountChoiceAccount
import unnamed.AccountChoiceSection
import unnamed.ViewFilterKind
import unnamed.SynthesisViewFilters
import unnamed.failNotPfmAccount
import unnamed.resolve

/**
 * Use case giving access to the coach accounts selection
 */
class AccountSelectionUseCase(private val coachAccountsRepository: CoachAccountsMenigaRepository,
                              private val synthesisViewFiltersUseCase: SynthesisViewFilters) {

    /**
     * Return all the coach accounts composed into sections, one for each synthesis view filter.
     *
     * A static filter takes all the accounts, the other filters only keep the accounts they match.
     *
     * Sections without any account are removed.
     */
    suspend fun getAccountChoiceSections(): List<AccountChoiceSection> {
        val accounts = coachAccountsRepository.getCoachAccounts().await()
        val filters = synthesisViewFiltersUseCase.getSynthesisViewFilters().await()

        // One section per filter, in filter order. The same account can appear in several
        // sections.
        val chooserSections = filters.map { synthesisViewFilter ->
            val filteredAccounts = if (synthesisViewFilter.kind == ViewFilterKind.STATIC) {
                accounts
            } else {
                accounts.filter { synthesisViewFilter.matches(it) }
            }

            AccountChoiceSection(
                    id = synthesisViewFilter.id.hashCode(),
                    label = synthesisViewFilter.label,
                    accounts = filteredAccounts.map {  account ->
                        AccountChoiceAccount(account = account, isChecked = !account.pfmExcludedIndicator)
                    }
            )
        }

        // Filters that match no account produce no section, so the result is empty when there are
        // no coach accounts.
        return chooserSections.filter { it.accounts.isNotEmpty() }
    }

    /**
     * retrieves the list of the PFM accounts ids
     */
    suspend fun getCoachAccountIds(): List<String> {
        // A null pfmId goes to failNotPfmAccount instead of being skipped.
        return coachAccountsRepository.getCoachAccounts().await().map { account ->
            account.pfmId ?: failNotPfmAccount()
        }
    }

    /**
     * Retrieves the number of selected accounts
     */
    suspend fun getSelectedAccountCount(): Int {
        // Counts linked accounts, the same test that sets isLinked. The result is zero when every
        // account is excluded.
        return coachAccountsRepository.getCoachAccounts().await().count { !it.pfmExcludedIndicator }
    }

    /**
     * Update the disabled state of the given accounts
     */
    suspend fun updateAccountSelection(
            accountIds: List<String>,
            areDisabled: Boolean
    ) {
        coachAccountsRepository.updateAccounts(accountIds, areDisabled).await()
    }
}
