/*
 * Keeps the custom tab draft in the use case, re-validates it after each change, and runs save and
 * delete, reporting back to the view. Label edits and resumes both end in refreshViews, which
 * pushes the label-length check and the draft check to the view. Save and delete each report their
 * success or failure through showOperationResult.
 */
package fr.lantabex.pulsar.accounts.ui.customtabs.creation

import unnamed.AppR
import unnamed.BasePresenter
import unnamed.CustomTabCreationView
import unnamed.SchedulerProvider
import unnamed.ProfileUseCase
import unnamed.StringResources
import unnamed.message

internal class CustomTabsCreationPresenter(
    scheduler: SchedulerProvider,
    private val customTabsUseCase: ProfileUseCase
) : BasePresenter<CreationView>(scheduler),
    CustomTabCreationView {

    private fun refreshViews() {
        // Both checks are re-read from the use case on every call, so the view reflects the
        // draft's latest state.
        view.showProgress(customTabsUseCase.isLabelLengthValid())
        view.setSubmitEnabled(customTabsUseCase.isDraftValid())
    }

    override fun showMessage(text: String) {
        customTabsUseCase.setEditedTabLabel(text)
        refreshViews()
    }

    override fun dismiss() {
        val selectedAccountsCount = customTabsUseCase.getSelectedAccountCount()
        // Zero uses a dedicated string. Any other count picks the plural form; for example, 3
        // selects the quantity form for 3 and passes "3" as its argument.
        val message = if (selectedAccountsCount == 0) {
            AppR.string.Pulsar_Custom_Tabs_creation_Accounts_none.message()
        } else {
            StringResources.fromPlurals(
                AppR.plurals.Pulsar_Custom_Tabs_creation_Accounts_count,
                selectedAccountsCount,
                selectedAccountsCount.toString()
            )
        }
        view.showMessage(message)
        refreshViews()
    }

    /**
     * In edition mode the fragment shows this label as both the toolbar title and the field text.
     */
    override fun getCustomTabId() = customTabsUseCase.getEditedTabLabel()

    override fun showContent() {
        // Delete results are flagged isDeletion = true, so the view picks the deletion tags and
        // messages.
        customTabsUseCase.deleteTab()
            .subscribeWith(
                onSuccess = { view.showOperationResult(isSuccess = true, isDeletion = true) },
                onError = { view.showOperationResult(isSuccess = false, isDeletion = true) }
            )
    }

    override fun showProgress() {
        customTabsUseCase.save()
            .subscribeWith(
                onSuccess = { view.showOperationResult(isSuccess = true) },
                onError = { view.showOperationResult(isSuccess = false) }
            )
    }
}
