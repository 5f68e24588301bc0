/*
 * Presenter that fetches creditor accounts from a source chosen by the subclass and drives the
 * view through loading, preselection, tab building and search filtering. Both loadAccounts and
 * loadAccountTabs replace the stored creditorAccounts on success. The private helpers and
 * filterAccounts then read that list together with the current transfer's debtor account, so
 * filtering works on whatever the last successful load stored. After accounts load, loadAccounts
 * may request the SecurPass status, and that status sets the view's progress visibility. start
 * runs the base start, then the subclass's initializeView.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountcreditlist

import fr.lantabex.pulsar.comm.bapi.error.getMessageToDisplay
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.TransferAccountCreditType.TransferAccountCreditTypeMyAccounts
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.TransferAccountCreditType.TransferAccountCreditTypeThirdPartAccounts
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import unnamed.AccountCreditListView
import unnamed.AccountSearchTerms
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.FeatureDisplayStore
import unnamed.MessageOptions
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.TransferAccount
import unnamed.TransferAccountFilter.TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER
import unnamed.TransferAccountFilter.TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER
import unnamed.TransferAccountFilter.TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER
import unnamed.TransferCreationUseCase
import unnamed.TransferFeature
import unnamed.hasFeature
import unnamed.errorLabelKey
import unnamed.StringResources
import unnamed.toTextResource

/**
 * Account creditor list presenter.
 *
 * @property securPassRepository API repository for the evaluation of statuses of securPass.
 * @property configuration API configuration.
 * @property transferCreationUseCase Use case about transfer creation.
 * @property tagManager Analytics tagManager.
 */
abstract class AccountCreditListPresenter(
    private val securPassRepository: SecurPassStatusRepository,
    scheduler: SchedulerProvider,
    private val userDisplayFeaturesDao: FeatureDisplayStore,
    private val configuration: AppConfiguration,
    protected val transferCreationUseCase: TransferCreationUseCase,
    protected val tagManager: AnalyticsTagger,
) : BasePresenter<AccountCreditListView>(scheduler), AccountCreditListContract {

    /**
     * Empty until a load succeeds, and a failed load keeps the previous list. Every type filter,
     * the preselection lookup and the size check in isAddPayeeAllowed read this list.
     */
    private var creditorAccounts = emptyList<TransferAccount>()

    /**
     * Every branch ends in setProgressVisible. It is false when SecurPass is disabled or the
     * status request fails, and otherwise it is the result of isAddPayeeAllowed through
     * applySecurPassStatus.
     */
    private fun observeSecurPassStatus() {
        if (isSecurPassEnabled()) {
            subscribe(
                single = securPassRepository.getFullStatus(),
                onSuccess = {
                    Timber.d("SecurPass status $it")
                    applySecurPassStatus(it)
                },
                onError = {
                    Timber.d("SecurPass error status")
                    view.setProgressVisible(visible = false)
                },
            )
        } else {
            view.setProgressVisible(visible = false)
        }
    }

    /**
     * Decides whether the third-party tab is listed, so that tab appears only when at least one
     * stored account passes the third-party filter against the debtor account.
     */
    private fun hasThirdPartyAccounts(): Boolean {
        return AccountSearchTerms.filterByType(
            TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER,
            creditorAccounts,
            transferCreationUseCase.transfer.accountDebtor,
        ).isNotEmpty()
    }

    /**
     * The feature is always needed; with zero or one creditor account no active enrolment is
     * needed, with more accounts it is.
     */
    private fun isAddPayeeAllowed(securPassStatus: SecurPassEnrolmentStatus): Boolean =
        configuration.hasFeature(TransferFeature.ADD_PAYEE) &&
                (securPassStatus.isUserEnrolledActive || creditorAccounts.size <= 1)

    private fun handleLoadError(throwable: Throwable) {
        val messageToDisplay = throwable.getMessageToDisplay()
        // A throwable that yields a displayable message is shown as text under the generic error
        // title. Without one, the error is tagged for analytics with its errorLabelKey before the
        // generic error screen is shown.
        if (messageToDisplay != null) {
            val messageOptions = MessageOptions(
                title = ResourceStrings.error_title.toTextResource(),
                message = StringResources.fromText(messageToDisplay),
            )
            view.displayGenericMessage(messageOptions)
        } else {
            tagManager.tag(
                "virements_application_Pageload_erreurserveur-generique",
                "typeErreur" to throwable.errorLabelKey,
            )
            view.displayGenericError(throwable)
        }
    }

    /**
     * Both lists are filtered against the same debtor account, so an index always refers to a
     * position inside its own filtered list, not inside creditorAccounts.
     */
    private fun selectAccountByReference(reference: String) {
        val personalAccounts = AccountSearchTerms.filterByType(
            TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER,
            creditorAccounts,
            transferCreationUseCase.transfer.accountDebtor,
        )
        val thirdPartyAccounts = AccountSearchTerms.filterByType(
            TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER,
            creditorAccounts,
            transferCreationUseCase.transfer.accountDebtor,
        )
        val accountPersonalIndex = personalAccounts.indexOfFirst { it.reference == reference }
        val accountThirdPartyIndex = thirdPartyAccounts.indexOfFirst { it.reference == reference }
        val hasThirdPartyAccount = accountThirdPartyIndex != -1
        // A personal match wins even if the reference also appears among third-party accounts. For
        // example, a reference at index 2 of the third-party list and absent from the personal
        // list leads to showErrorMessage(2). A reference found in neither list falls back to
        // showCount with the personal filter's position.
        when {
            accountPersonalIndex != -1 -> view.showCount(accountPersonalIndex)
            hasThirdPartyAccount -> view.showErrorMessage(accountThirdPartyIndex)
            else -> view.showCount(TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER.position)
        }
    }

    /**
     * Returns true only when accounts exist and the payee onboarding applies. In that case the
     * selection is cleared and loadAccounts skips the reference preselection. An empty list
     * triggers onRetry and keeps submit disabled.
     */
    private fun handleAccountsLoaded(): Boolean {
        var isAddPayeeDisplayed = false
        if (creditorAccounts.isNotEmpty()) {
            if (shouldShowPayeeOnboarding()) {
                view.clearSelection()
                isAddPayeeDisplayed = true
            }
            view.setSubmitEnabled(true)
        } else {
            view.onRetry()
            view.setSubmitEnabled(false)
        }
        return isAddPayeeDisplayed
    }

    /**
     * Load creditor accounts and select the one matching [reference].
     */
    override fun loadAccounts(reference: String?) {
        // The SecurPass check runs only after creditorAccounts is assigned, because
        // isAddPayeeAllowed compares the new list size against one.
        view.showLoading()
        subscribe(
            single = getAccountsSource(),
            onSuccess = {
                view.hideLoading()
                creditorAccounts = it
                observeSecurPassStatus()
                val addPayeeDisplayed = handleAccountsLoaded()
                if (!addPayeeDisplayed && reference != null) {
                    // Runs only when onboarding did not clear the selection, so a given reference
                    // never overrides the onboarding state.
                    selectAccountByReference(reference)
                }
            },
            onError = {
                Timber.e(it)
                view.hideLoading()
                handleLoadError(it)
            },
        )
    }

    /**
     * Load account tabs for filters.
     */
    override fun loadAccountTabs() {
        view.showLoading()
        // Tabs come from a fresh fetch that also replaces creditorAccounts. The resulting list
        // holds the personal tab first and the third-party tab second, and the second is dropped
        // by listOfNotNull when that filter keeps no account.
        subscribe(
            single = getAccountsSource(),
            onSuccess = {
                view.hideLoading()
                creditorAccounts = it

                val myAccountsTab = TransferAccountCreditTypeMyAccounts(
                    accounts = AccountSearchTerms.filterByType(
                        filter = TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER,
                        remoteFilterTerms = creditorAccounts,
                        source = transferCreationUseCase.transfer.accountDebtor,
                    ),
                )

                val myAccountsTabFiltered = TransferAccountCreditTypeThirdPartAccounts(
                    accounts = AccountSearchTerms.filterByType(
                        filter = TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER,
                        remoteFilterTerms = creditorAccounts,
                        source = transferCreationUseCase.transfer.accountDebtor,
                    ),
                )

                val creditTypeList = listOfNotNull(
                    myAccountsTab,
                    if (hasThirdPartyAccounts()) myAccountsTabFiltered else null,
                )
                view.showAccounts(
                    accounts = creditTypeList,
                    isPfmAvailable = configuration.hasFeature(TransferFeature.ACCOUNT_SELECTION_LEGAL_NOTICE),
                )
            },
        )
    }

    /**
     * Filter accounts with [text].
     *
     * @param text Search text; all accounts of the type are kept when it is null or empty.
     * @param position selected position of account type
     * ([TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER] or [TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER]);
     * any other position selects all creditor accounts.
     */
    override fun filterAccounts(text: String?, position: Int) {
        // Maps the tab position back to its filter. For example, a position equal to neither the
        // personal nor the third-party filter position searches across all creditor accounts.
        val filterType = when (position) {
            TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER.position -> TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER
            TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER.position -> TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER
            else -> TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER
        }
        var accounts = AccountSearchTerms.filterByType(
            filter = filterType,
            remoteFilterTerms = creditorAccounts,
            source = transferCreationUseCase.transfer.accountDebtor,
        )
        // Each search term of an account is compared by whole-string equality, ignoring case, not
        // by substring. Text "abc" keeps an account that has the term "ABC" but not one that only
        // has "abcd".
        if (!text.isNullOrEmpty()) {
            accounts = accounts.filter {
                AccountSearchTerms.getSearchTerms(it).any { term ->
                    term.equals(other = text, ignoreCase = true)
                }
            }
        }
        // The debtor account is passed along with the filtered destinations, and auto-selection
        // follows the same legal-notice feature flag used for the tabs.
        view.showSelection(
            source = transferCreationUseCase.transfer.accountDebtor,
            destinations = accounts,
            isAutoSelectionEnabled = configuration.hasFeature(TransferFeature.ACCOUNT_SELECTION_LEGAL_NOTICE),
        )
    }

    /**
     * Start presenter.
     */
    override fun start() {
        // The base start runs before the subclass builds its view, so the view set up by the base
        // presenter is in place when initializeView runs.
        super.start()
        initializeView()
    }

    /**
     * Update the view according to the SecurPass status.
     *
     * @param securPassStatus SecurPass status.
     */
    private fun applySecurPassStatus(securPassStatus: SecurPassEnrolmentStatus) {
        // Example: with the add-payee feature on, two stored accounts and no active enrolment,
        // this passes false. With one stored account it passes true whatever the enrolment.
        view.setProgressVisible(visible = isAddPayeeAllowed(securPassStatus))
    }

    /**
     * The onboarding is offered only while the PAYEE_LIST_ONBOARDING flag is not enabled in the
     * display store and the user's parameters are not professional.
     */
    private fun shouldShowPayeeOnboarding(): Boolean {
        return !userDisplayFeaturesDao.isFeatureEnabled(featureName = "PAYEE_LIST_ONBOARDING") &&
                !configuration.userParameters.isProfessional()
    }

    /**
     * Handles a click on the add account button.
     */
    override fun onAddAccountClicked() {
        // A click on add account does nothing here except ask the view for its empty state, with
        // no navigation or request from this presenter.
        view.showEmptyState()
    }

    /**
     * Initializes the view.
     */
    protected abstract fun initializeView()

    /**
     * Get accounts source.
     *
     * @return A single list of accounts.
     */
    abstract fun getAccountsSource(): Single<List<TransferAccount>>

    /**
     * Returns `true` when enabled. Otherwise, returns `false`.
     *
     * @return `true` when enabled.
     */
    abstract fun isSecurPassEnabled(): Boolean
}
