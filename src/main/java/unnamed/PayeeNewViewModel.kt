package unnamed

import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewPresenter

class PayeeNewViewModel(
    scheduler: SchedulerProvider,
    configuration: AppConfiguration,
    payeeCreationUseCase: PayeeValidationUseCase,
    tagManager: AnalyticsTagger,
    riskCollectLauncher: ContactMediaView
) : PayeeNewPresenter(
    scheduler,
    configuration,
    payeeCreationUseCase,
    tagManager,
    riskCollectLauncher
) {
    /**
     * Holds the payee in memory only; storePayee replaces it and getPayee returns that same
     * instance.
     */
    private var state = PayeeUiModel()

    override fun storePayee(h: PayeeUiModel) {
        state = h
    }

    override fun getPayee(): PayeeUiModel = state

    override fun getPayeeDefaults(): PayeeUiLabels = uiLabels

    /**
     * Built once per instance; getPayeeDefaults returns this same object on every call.
     */
    private val uiLabels: PayeeUiLabels = PayeeUiLabels(
        nameLabel = R.string.name_label,
        accountLabel = R.string.account_label,
        iDestinataire = R.string.i_destinataire,
        icApermer = R.string.ic_apermer,
        nameHighlighted = R.string.name_highlighted
    )
}
