/*
 * Fetches accounts from the subclass's accountsSource(), keeps only those allowed for the current
 * transfer's creditor, and sends them to the view as all, pro and non-pro lists. start runs
 * initialize() and then loadAccounts(). The success callback stores the kept list in accounts,
 * which updateView and filterAccounts read later, so filtering before loading finishes works on
 * the empty initial list. The pro and non-pro lists are sent only while hasCreditAccountsEnabled()
 * is true; otherwise they are null. A failure is logged and then shown either as a dialog with its
 * own message or as a generic error with an analytics tag.
 */
package fr.lantabex.pulsar.transfer.ui.common.accountdebitlist

import fr.lantabex.pulsar.comm.bapi.error.getMessageToDisplay
import timber.log.Timber
import unnamed.AccountCreditListView2
import unnamed.AccountDebitPresenterContract
import unnamed.AccountSearchTerms
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.errorLabelKey
import unnamed.MessageOptions
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TransferAccount
import unnamed.TransferCreationUseCase
import unnamed.TransferFeature
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single

/**
 * Loads the debit accounts and filters them for the view.
 */
abstract class AccountDebitListPresenter(
    scheduler: SchedulerProvider,
    protected val transferCreationUseCase: TransferCreationUseCase,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration
) : BasePresenter<AccountCreditListView2>(scheduler), AccountDebitPresenterContract {

    // initial list of eligible accounts
    private var accounts: List<TransferAccount> = listOf()

    /**
     * Hook run by start before any loading.
     */
    protected abstract fun initialize()

    /**
     * Read again on each load and filter, so it picks both the tab layout and whether the pro and
     * non-pro lists are sent.
     */
    abstract fun hasCreditAccountsEnabled(): Boolean
    abstract fun setHasAccounts(hasAccounts: Boolean)
    /**
     * The Single that loadAccounts runs through execute.
     */
    abstract fun accountsSource(): Single<List<TransferAccount>>

    /**
     * With a creditor id set and isAllowedForTransfer true, every non-revolving account is
     * excluded.
     */
    private fun isBlockedAccount(account: TransferAccount): Boolean =
        !account.isRevolvingCredit && transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty() && transferCreationUseCase.transfer.accountCreditor.isAllowedForTransfer

    /**
     * With a creditor id set and direct debit not allowed, every revolving account is excluded.
     * With an empty creditor id, neither rule applies and all accounts pass.
     */
    private fun isCreditRenewableAccount(account: TransferAccount): Boolean =
        transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty() && !transferCreationUseCase.transfer.accountCreditor.isAllowedForDirectDebit && account.isRevolvingCredit

    /**
     * Example: with the creditor id set, isAllowedForTransfer true and isAllowedForDirectDebit
     * false, both rules fire and no account passes.
     */
    private fun isAllowedAccount(account: TransferAccount): Boolean =
        !isCreditRenewableAccount(account) && !isBlockedAccount(account)

    /**
     * Reads the already filtered list, so only an allowed revolving account is found; only the
     * first match is used.
     */
    private fun findRenewableAccount(): TransferAccount? {
        return accounts.firstOrNull { it.isRevolvingCredit }
    }


    /**
     * Tracker manager for analytics.
     */
    protected val tracker: AnalyticsTagger
        get() = tagManager

    override fun start() {
        super.start()
        initialize()
        loadAccounts()
    }

    private fun trackRenewableAccount() {
        findRenewableAccount()?.let { trackRenewableAccountLoad(it) }
    }

    /**
     * Sends one analytics event with the account's client type, reference and available amount as
     * text.
     */
    private fun trackRenewableAccountLoad(account: TransferAccount) {
        tagManager.tag(
            "virements_application_Pageload_modal-depuislecompte-aveccreditrenouvelable",
            "typeDeCompteVirementEmetteur" to account.clientType,
            "categorieDeCompteVirementEmetteur" to "credit renouvelable",
            "numeroDossier" to account.reference,
            "montantDisponible" to account.amount.amount.toString()
        )
    }

    /**
     * Uses the full stored list. Example: three accounts, one pro, enabled gives all three, then
     * [pro], then the other two. When disabled, both splits become null.
     */
    private fun updateView() {
        val creditorId = transferCreationUseCase.transfer.accountCreditor.id
        val legalNoticeFlag = configuration.hasFeature(TransferFeature.ACCOUNT_SELECTION_LEGAL_NOTICE)
        val allDebitsAccounts = accounts
        val proDebitsAccounts = accounts.filter { it.isPro }.takeIf { hasCreditAccountsEnabled() }
        val nonProDebitsAccounts = accounts.filter { !it.isPro }.takeIf { hasCreditAccountsEnabled() }
        view.showAccounts(
            creditorId,
            legalNoticeFlag,
            allDebitsAccounts,
            proDebitsAccounts,
            nonProDebitsAccounts
        )
    }

    /**
     * Execute on [query] change.
     * Loading is displayed if there is no query. Debit accounts are displayed based on input.
     */
    override fun filterAccounts(query: String?) {

        // An empty or null query restores the full list and shows the tabs again only in three-tab
        // mode.
        if (query.isNullOrEmpty()) {
            view.setLoading(hasCreditAccountsEnabled())
            updateView()

        } else {
            view.setLoading(false)
            val allDebitsAccounts = arrayListOf<TransferAccount>()
            // A match needs case-insensitive equality with a whole search term, not a substring:
            // "abc" matches "ABC" but not "abcd". Account order is kept.
            for (account in accounts) {
                if (AccountSearchTerms.getSearchTerms(account).any {
                        it.equals(
                            query,
                            ignoreCase = true
                        )
                    }) {
                    allDebitsAccounts.add(account)
                }
            }
            val creditorId = transferCreationUseCase.transfer.accountCreditor.id
            val legalNoticeFlag = configuration.hasFeature(TransferFeature.ACCOUNT_SELECTION_LEGAL_NOTICE)
            // Filtered results are split by isPro for the pro and non-pro tabs.
            val proDebitsAccounts = allDebitsAccounts.filter { it.isPro }.takeIf { hasCreditAccountsEnabled() }
            val nonProDebitsAccounts = allDebitsAccounts.filter { !it.isPro }.takeIf { hasCreditAccountsEnabled() }
            view.showAccounts(
                creditorId,
                legalNoticeFlag,
                allDebitsAccounts,
                proDebitsAccounts,
                nonProDebitsAccounts
            )
        }
    }

    /**
     * Start loading process.
     */
    fun loadAccounts() {
        view.showContent()
        execute(
            accountsSource(),
            { result ->
                accounts = result.filter { isAllowedAccount(it) }
                val proAccountCount = accounts.count { it.isPro }
                // Example: two pro out of four gives true; zero or four pro gives false, and so
                // does an empty list.
                setHasAccounts(proAccountCount != 0 && proAccountCount != accounts.size)
                // The tabs are built before data is sent, so showAccounts finds the fragments it
                // indexes.
                when {
                    hasCreditAccountsEnabled() -> {
                        view.showEmptyState()
                    }
                    else -> {
                        view.showRefresh()
                    }
                }
                // In the view this hides the loader and reveals the content; it runs on both
                // success and failure.
                view.showError()
                // An empty allowed list shows the no-content message instead of filling the
                // fragments.
                if (accounts.isNotEmpty()) {
                    updateView()
                } else {
                    view.hideError()
                }
                // tracking page load
                trackRenewableAccount()
            },
            { error ->
                Timber.e(error)

                view.showError()

                // Non-null text is shown in a dialog; null leads to the analytics tag and a
                // generic error.
                val errorMessageRes = error.getMessageToDisplay()

                // we want to show a specific message
                if (errorMessageRes != null) {
                    view.displayGenericMessage(
                        MessageOptions(
                            title = StringResources.fromRes(R.string.accountdebit_list_error_dialog_title),
                            message = StringResources.fromText(errorMessageRes)
                        )
                    )
                }
                // default message
                else {
                    tracker.tag(
                        "virements_application_Pageload_erreurserveur-generique",
                        "typeErreur" to error.errorLabelKey
                    )
                    view.displayGenericError(error)
                }
            }
        )
    }


}
