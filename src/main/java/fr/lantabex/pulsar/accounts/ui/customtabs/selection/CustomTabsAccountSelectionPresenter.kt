/*
 * Keeps the in-progress account selection as a list of ids and rebuilds the whole sectioned list
 * whenever it changes. start seeds the ids from the stored selection and loads the accounts. Each
 * toggle edits the ids and reloads. validateSelection writes the ids back through the use case and
 * closes the view, so nothing is stored before validation.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.selection

import unnamed.Account
import unnamed.CustomTabsAccountListItem
import unnamed.AccountType
import unnamed.BasePresenter
import unnamed.CustomTabsSelectionView
import unnamed.ProfileUseCase
import unnamed.SchedulerProvider
import unnamed.TransactionsView
import unnamed.getLabelOrDefault
import unnamed.getOwnerNameIfShown
import unnamed.hasDistinctNames
import unnamed.hasDistinctOwnerNames
import unnamed.resolveLabelOrFallback
import unnamed.toAmountModel
import unnamed.toBankModel

internal class CustomTabsAccountSelectionPresenter(
    scheduler: SchedulerProvider,
    private val customTabsUseCase: ProfileUseCase
) : BasePresenter<TransactionsView>(scheduler), CustomTabsSelectionView {

    /**
     * Ids checked so far; they set isChecked on each row and decide whether the validate button is
     * enabled.
     */
    private val selectedIds = mutableListOf<String>()

    override fun start() {
        super.start()

        // Seeded before the first load so that stored choices already appear checked.
        selectedIds.addAll(customTabsUseCase.getSelectedAccountIds())
        reloadSections()
    }

    private fun reloadSections() {
        customTabsUseCase.getSelectableAccounts().execute(
            onSuccess = { accounts ->
                view.showTransactions(buildSections(accounts))
                view.setLoading(selectedIds.isNotEmpty())
            }
        )
    }

    private fun buildSections(accounts: List<Account>): List<CustomTabsAccountListItem> {
        val displayOwnerName = accounts.hasDistinctOwnerNames()
        val groupByLabel = accounts.hasDistinctNames()

        // Walks the account types in declaration order, emitting a header followed by that
        // family's accounts and skipping families with no accounts left. Example: accounts A and B
        // of one type, plus a CREDIT_RENOUVELABLE account whose producerContractId is null, give
        // [header, A, B] and no revolving-credit section at all.
        return AccountType.values().flatMap { familyType ->
            accounts
                .filter { it.family.type == familyType }
                .filterNot { familyType == AccountType.CREDIT_RENOUVELABLE && it.producerContractId == null }
                .takeIf(List<Account>::isNotEmpty)
                ?.run {
                    val first = first()
                    val accountList = this

                    buildList<CustomTabsAccountListItem> {
                        this += CustomTabsAccountListItem.Family(label = first.family.getLabelOrDefault())
                        // Each row passes the family label of its group's first account as the
                        // fallback label.
                        this += accountList.map { account ->
                            CustomTabsAccountListItem.Account(
                                id = account.id,
                                isChecked = selectedIds.contains(account.id),
                                bank = account.toBankModel(groupByLabel),
                                label = account.resolveLabelOrFallback(first.family.getLabelOrDefault()),
                                owner = account.getOwnerNameIfShown(displayOwnerName),
                                balance = account.toAmountModel(),
                            )
                        }
                    }
                }.orEmpty()
        }
    }

    override fun validateSelection() {
        customTabsUseCase.setSelectedAccountIds(selectedIds)
        view.close()
    }

    override fun toggleAccountSelection(accountId: String) {
        when {
            // Tapping an id that is already present removes it, so each tap flips one account
            // between checked and unchecked.
            selectedIds.contains(accountId) -> selectedIds.remove(element = accountId)
            else -> selectedIds += accountId
        }
        // Reloads the accounts so that the checkboxes and the button state reflect the change.
        reloadSections()
    }
}
