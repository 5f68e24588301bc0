/*
 * Builds and manages the account-choice list. start prepares the use case, loads accounts, binds
 * them to the ids in notificationsUseCase.selectedIds and renders sections with their account
 * rows. The use case owns all selection and expansion state. Each checkbox, section or expand
 * event changes that state, and the whole list is then re-rendered from its categories, followed
 * by a refresh of the warning and save button. Saving sends the choice under the message ids and
 * setting key of the current notification type. The view then either finishes or offers a retry.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common

import fr.lantabex.pulsar.coach.domain.model.enums.CoachNotificationIdEnum
import unnamed.AccountChoiceAccount
import unnamed.AccountChoiceSection
import unnamed.AccountPlurals
import unnamed.AccountsChoiceUseCase
import unnamed.AnalyticsTagger
import unnamed.BaseItem
import unnamed.BasePresenter
import unnamed.BoundSelectableItem
import unnamed.CheckboxItem2
import unnamed.CoachNotificationFilter
import unnamed.AccountsChoiceView
import unnamed.AccountsChoicePresenterContract
import unnamed.SchedulerProvider
import unnamed.SettingsItem
import unnamed.StringResources
import unnamed.TextItemBinder7
import unnamed.ThresholdLabels

abstract class AccountsChoicePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val notificationsAccountsChoiceUseCase: AccountsChoiceUseCase,
    private val notificationsUseCase: CoachNotificationFilter
) : BasePresenter<AccountsChoiceView>(scheduler), AccountsChoicePresenterContract {

    private fun renderCategories(categories: List<AccountChoiceSection>) {
        // The title row always comes first, even when no category is shown.
        val rows = mutableListOf<BaseItem<SettingsItem>>(TextItemBinder7(SettingsItem.Title(ThresholdLabels.accountsChoiceTitle)))

        categories.forEach { category ->
            if (category.accounts.isNotEmpty()) {
                rows += buildCategoryItem(category)
                if (category.isExpanded) {
                    category.accounts.forEach { row ->
                        rows += buildAccountItem(row)
                    }
                }
            }
        }

        view.setItems(rows)
    }

    private fun buildAccountItem(account: AccountChoiceAccount) =
        CheckboxItem2(
            SettingsItem.Account(
                id = account.id,
                label = account.accountLabel,
                description = account.ownerLabel,
                isChecked = account.isChecked,
                amount = account.amount
            ),
            ::onAccountChecked
        )

    private fun buildCategoryItem(category: AccountChoiceSection) =
        BoundSelectableItem(
            SettingsItem.Section(
                id = category.id,
                title = category.label,
                description = StringResources.plural(
                    AccountPlurals.accountsInCategory,
                    category.accounts.size,
                    category.accounts.size.toString()
                ),
                checkedState = category.isChecked,
                isExpanded = category.isExpanded,
                isExpandable = category.isExpandable
            ),
            ::onCategoryChecked,
            ::onCategoryExpanded
        )

    private fun reloadCategories() {
        renderCategories(notificationsAccountsChoiceUseCase.categories)
        // renderCategories does not touch the warning or save state, so this must follow it.
        updateViewState()
    }

    /**
     * Loads the accounts and applies the current selection to them.
     */
    private fun loadCategories() {
        // Hides the list and shows the loader until the result arrives.
        view.refresh()
        subscribe(
            notificationsAccountsChoiceUseCase.loadAccounts(),
            { accounts ->
                if (accounts.isNotEmpty()) {
                    view.showEmpty()
                    // Accounts whose ids are in notificationsUseCase.selectedIds come out checked
                    // before rendering.
                    notificationsAccountsChoiceUseCase.bindAccounts(accounts, notificationsUseCase.selectedIds)
                    // updateViewState is not called on this path, so the save button stays as
                    // start left it until the first row event.
                    renderCategories(notificationsAccountsChoiceUseCase.categories)
                } else {
                    // An empty list is handled like a failure: the unavailable layout replaces the
                    // loader.
                    view.clear()
                }
            },
            { view.clear() })
    }

    /**
     * Saves the account choice.
     */
    override fun reset() {
        // Shows saving progress before the request is sent.
        view.showError()
        tagManager.tag(
            "comptes_application_Clickevent_alerte_choixdescomptesasuivre_enregistrer"
        )
        subscribe(
            notificationsAccountsChoiceUseCase.saveChoices(
                CoachNotificationIdEnum.messageIdsFor(
                    notificationsUseCase.notificationType
                ),
                notificationsUseCase.notificationType.settingKey
            ),
            {
                // Success finishes the screen with RESULT_OK and failure shows a retry. Both then
                // refresh the warning and save state.
                view.showContent()
                updateViewState()
            },
            {
                view.hide()
                updateViewState()
            })
    }

    /**
     * Updates the selection of the given account and refreshes the list.
     */
    open fun onAccountChecked(accountId: String, isChecked: Boolean) {
        notificationsAccountsChoiceUseCase.updateAccountSelection(accountId, isChecked)
        reloadCategories()
    }

    open fun onCategoryChecked(categoryId: Int) {
        // Each handler changes use-case state first, then rebuilds the full list and view state.
        notificationsAccountsChoiceUseCase.toggleCategory(categoryId)
        reloadCategories()
    }

    open fun onCategoryExpanded(categoryId: Int) {
        notificationsAccountsChoiceUseCase.toggleExpanded(categoryId)
        reloadCategories()
    }

    protected fun updateViewState() {
        // Shows the warning when there are no categories, and allows saving only while canSubmit
        // holds.
        view.setLoading(notificationsAccountsChoiceUseCase.hasNoCategories)
        view.setEnabled(notificationsAccountsChoiceUseCase.canSubmit)
    }

    override fun start() {
        notificationsAccountsChoiceUseCase.prepare()
        loadCategories()
        tagManager.tag(
            "comptes_application_Pageload_alerte_choixdescomptesasuivre"
        )
        // Save starts disabled; only updateViewState enables it.
        view.setEnabled(false)
    }
}
