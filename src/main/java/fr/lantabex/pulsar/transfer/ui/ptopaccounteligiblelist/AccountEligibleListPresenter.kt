/*
 * Loads the accounts offered by the Paylib enrollment store and routes the user's pick to one of
 * two stores. start triggers loadAccounts, which shows a loader, caches the result in accounts and
 * maps it to list items, or shows an error and tags the failure. setActive must run before a
 * click, since enrollmentMode decides whether accountClicked hands the chosen account to the
 * enrollment store or to the transfer as its debtor.
 */
package fr.lantabex.pulsar.transfer.ui.ptopaccounteligiblelist

import timber.log.Timber
import unnamed.AccountDebit
import unnamed.AccountDebtorListUIModel
import unnamed.ItemListView9
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.NotificationView
import unnamed.PaylibAdhesionStore
import unnamed.SchedulerProvider
import unnamed.TransferAccount
import unnamed.TransferCreationUseCase
import unnamed.errorLabelKey

internal class AccountEligibleListPresenter(
    scheduler: SchedulerProvider,
    private val paylibEnrollmentUseCase: PaylibAdhesionStore,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<ItemListView9>(scheduler), NotificationView {

    //region FIELD PROPERTIES
    private var enrollmentMode: Boolean = false
    private var accounts = listOf<TransferAccount>()
    //endregion

    override fun accountClicked(account: String) {
        // Looks up the click in the last loaded list; first throws NoSuchElementException when no
        // cached account has this id, as before loadAccounts succeeds.
        accounts
            .first { transferAccount -> transferAccount.id == account }
            .also {
                if (enrollmentMode) {
                    paylibEnrollmentUseCase.setAccount(it)
                } else {
                    transferCreationUseCase.setAccountDebtor(it)
                }
                // In TransferPtoPAccountEligibleListActivity this sets RESULT_OK and closes the
                // screen.
                view.showEmpty()
            }
    }

    /**
     * Loads the accounts from the enrollment use case and displays them.
     *
     * @see AccountEligibleListPresenter.start
     */
    fun loadAccounts() {
        view.showLoading()
        subscribe(
            single = paylibEnrollmentUseCase.observeAccounts(),
            onSuccess = { listAccount ->
                accounts = listAccount
                with(view) {
                    hideLoading()
                    if (accounts.isNotEmpty()) {
                        // Each item pairs the account with the id of the debtor currently set on
                        // the transfer.
                        showItems(
                            accounts.map { account ->
                                AccountDebit(
                                    AccountDebtorListUIModel.fromAccount(account),
                                    transferCreationUseCase.transfer.accountDebtor.id
                                )
                            })
                    } else {
                        showNoAccountMessage()
                    }
                }
            },
            onError = {
                Timber.e(it)
                with(view) {
                    hideLoading()
                    showError()
                }
                tagManager.tag(
                    "virements_application_Pageload_erreurserveur-generique",
                    "typeErreur" to it.errorLabelKey
                )
            }
        )
    }

    override fun start() {
        super.start()
        loadAccounts()
    }

    override fun setActive(isEnrollment: Boolean) {
        this.enrollmentMode = isEnrollment
    }
}
