package unnamed

/**
 * Instant or standard choice made before the transfer summary: shows the instant payment's
 * explanation and fee, sets the chosen type on the transfer and opens the summary.
 */
class TransferActionPresenter(
    scheduler: SchedulerProvider,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<FundingHubView>(scheduler), TransferActionView {

    override fun start() {
        tagManager.tag("virements_application_Pageload_virement-choixvirementinstantane")
        // The creation screen stores the instant payment's eligibility before opening this one.
        val eligibility = transferCreationUseCase.eligibility ?: return view.onClose()
        view.showItems(eligibility)
        // Pro debtor accounts pay the instant fee, which needs the INSTANT_PAYMENT_EI toggle.
        view.setEnabledState(
            transferCreationUseCase.transfer.accountDebtor.isPro &&
                configuration.hasFeature(TransferFeature.INSTANT_PAYMENT_EI)
        )
    }

    /** The instant payment button. */
    override fun navigateBack() = openSummary(TransferServiceType.INSTANT)

    /** The standard transfer button. */
    override fun showConfirmation() = openSummary(TransferServiceType.SEPA)

    private fun openSummary(type: TransferServiceType) {
        transferCreationUseCase.setTransferType(type)
        view.hideLoading()
    }
}
