package fr.lantabex.pulsar.transfer.ui.ptopaccountsettings

import timber.log.Timber
import unnamed.TransferPtoPAccountSettingsView
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.TransferPtoPAccountSettingsPresenterContract
import unnamed.PaylibAdhesionStore
import unnamed.SchedulerProvider
import unnamed.TransferAccount
import unnamed.errorLabelKey

/**
 * Paylib receiving account: shows the account the enrollment store holds (picked in the eligible
 * accounts list) and sends the enrollment with it.
 */
internal class TransferPtoPAccountSettingsPresenter(
    scheduler: SchedulerProvider,
    private val paylibEnrollmentUseCase: PaylibAdhesionStore,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<TransferPtoPAccountSettingsView>(scheduler), TransferPtoPAccountSettingsPresenterContract {

    override fun start() {
        super.start()
        loadAccount()
    }

    /**
     * The store holds only the enrolled account's id: the eligible account it designates (the same
     * match as the Paylib transfer's debit account) gives the details shown.
     */
    private fun loadAccount() {
        view.showLoading()
        subscribe(
            single = paylibEnrollmentUseCase.observeAccounts(),
            onSuccess = { accounts ->
                val accountId = paylibEnrollmentUseCase.getState().account.id
                accounts.firstOrNull { accountId.isNotEmpty() && accountId.contains(it.shortRib) }
                    ?.let { paylibEnrollmentUseCase.setAccount(it) }
                view.hideLoading()
                showAccount()
            },
            onError = ::handleError
        )
    }

    private fun showAccount() {
        view.showAccount(paylibEnrollmentUseCase.getState().account, isInputValid())
    }

    /** An account is chosen. */
    override fun isInputValid(): Boolean = paylibEnrollmentUseCase.getState().account.id.isNotEmpty()

    /** The eligible accounts list stored the account picked. */
    override fun accountSelected() {
        showAccount()
    }

    override fun validate() {
        view.showSending()
        subscribe(
            single = paylibEnrollmentUseCase.observeStateSnapshot(),
            onSuccess = {
                view.hideLoading()
                view.showSuccess()
            },
            onError = ::handleError
        )
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
        view.hideLoading()
        view.displayGenericError(error)
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to error.errorLabelKey
        )
    }
}
