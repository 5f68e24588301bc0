package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.transfer.ui.common.summary.TransferSummaryPresenter

/**
 * Summary of a revolving credit drawdown: the credit's monthly payment, duration, cost and TAEG
 * from the eligibility check, then the transfer's frequency, start date and statement label.
 */
class ScreenContractPresenter(
    schedulerProvider: SchedulerProvider,
    transferCreationUseCase: TransferCreationUseCase,
    analyticsTagger: AnalyticsTagger,
    configuration: AppConfiguration,
    contactMediaView: ContactMediaView
) : TransferSummaryPresenter<RevolvingCreditView>(
    schedulerProvider, analyticsTagger, transferCreationUseCase, configuration, contactMediaView
), ScreenContract3 {

    override fun bindActions() {
        tagManager.tag("virements_application_Pageload_recapitulatif")
    }

    override fun isDeferred() = transferCreationUseCase.transfer.isDelayed()

    override fun showTransferDetails(transfer: Transfer) {
        transferCreationUseCase.eligibilityResult?.revolvingCreditEligibility?.let { credit ->
            view.showProgress()
            view.displayRevolvingCreditMainInformation(
                ResourceStrings.revolving_credit_title,
                R.string.transfer_summary_revolving_credit_amount,
                credit.totalAmountLeftMonthly.formatted(),
                R.string.transfer_summary_revolving_credit_insurance,
                StringResources.fromRes(R.string.transfer_summary_revolving_credit_duration, credit.duration?.toInt() ?: 0),
                credit.revolvingCreditCost.formatted(),
                StringResources.fromRes(R.string.transfer_summary_revolving_credit_taeg, credit.tae ?: 0.0)
            )
        }
        view.hideProgress()
        view.showDelay(transfer.frequency.label)
        transfer.dateStart?.takeIf { transfer.isDelayed() }?.let { view.showMessage(it.formatDayFullMonthYear()) }
        view.showToggle(transfer.accountDebitLabel.orEmpty(), !transfer.accountDebitLabel.isNullOrEmpty())
    }

    override fun onTransferLoaded(transfer: Transfer) {
        tagManager.tag("virements_application_Pageload_virementok")
    }

    override fun showBapiError(it: BAPIException) {
        tagManager.tag("virements_application_Pageload_virementko")
    }

    override fun showGenericError() {
        tagManager.tag("virements_application_Pageload_virementko")
    }

    /** The revolving credit block's info button opens its explanation. */
    override fun onDismiss() {
        view.showEmptyState()
    }
}
