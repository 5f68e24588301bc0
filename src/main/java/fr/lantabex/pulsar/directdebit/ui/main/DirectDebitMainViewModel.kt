/*
 * Decides which direct-debit tabs to show and publishes them as a ShowContent2 state. It can also
 * ask the screen to select the company mandates tab. Transactions is always present. Core mandates
 * depends on a feature flag, and company mandates needs a flag plus a professional profile.
 * Callbacks for validation and consent run start() again, so the tab list is recomputed each time.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.CompanyMandates
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.CoreMandates
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab.Transactions
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AppConfiguration
import unnamed.DirectDebitMandateFeature
import unnamed.ContentState.Loading
import unnamed.ModelSource
import unnamed.SelectTabEvent
import unnamed.ShowContent2
import unnamed.UiResult
import unnamed.isFeatureEnabled
import unnamed.orZero

/**
 * ViewModel associated to the main Activity: manages the tabs.
 */
internal class DirectDebitMainViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val configuration: AppConfiguration,
    private val accountId: String,
) : BaseViewModel(dispatcherProvider, Loading) {
    // region ATTRIBUTES
    private var entries: List<DirectDebitTab> = emptyList()

    // endregion

    // region PUBLIC API
    fun start(shouldSelectCompanyMandateTab: Boolean = false) {
        // Runs on every start, including the restarts that follow validation and consent.
        directDebitUseCase.resetType()
        // Order fixes the tab positions. For example, with core mandates disabled and company
        // mandates available, the list is [Transactions, CompanyMandates].
        entries =
            listOfNotNull(
                Transactions(accountId),
                CoreMandates.takeIf { isCoreMandatesAvailable() },
                CompanyMandates(accountId).takeIf { isCompanyMandatesAvailable() }
            )
        action {
            setState(ShowContent2(entries = entries))
            // Selection is sent after the new state, so it targets a tab in the freshly published
            // list.
            if (shouldSelectCompanyMandateTab) {
                selectCompanyMandatesTab()
            }
        }
    }

    fun onCancel() {
        action {
            selectCompanyMandatesTab()
        }
    }

    fun onDirectDebitValidation() {
        action {
            start()
        }
    }

    fun onCompanyMandateConsentment() {
        action {
            start(shouldSelectCompanyMandateTab = true)
        }
    }
    // endregion

    // region PRIVATE FUNCTIONS
    private fun isCompanyMandatesAvailable(): Boolean =
        (configuration.isFeatureEnabled(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES) ||
            configuration.isFeatureEnabled(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_FOR_EI)) &&
            configuration.userProfile.isProfessional()

    /**
     * Unlike company mandates, this tab does not check the user profile.
     */
    private fun isCoreMandatesAvailable(): Boolean =
        configuration.isFeatureEnabled(DirectDebitMandateFeature.DIRECT_DEBIT_CORE_MANDATES)

    // Falls back to the first tab when there is no company mandates tab
    private suspend fun selectCompanyMandatesTab() {
        // With [Transactions, CoreMandates, CompanyMandates], indexOfFirst gives 2. With
        // [Transactions, CoreMandates], it gives -1, which becomes null and then 0.
        sendEffect(SelectTabEvent(entries.indexOfFirst { it is CompanyMandates }.takeIf { it != -1 }.orZero()))
    }
    // endregion
}
