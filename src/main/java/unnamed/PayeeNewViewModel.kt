/*
 * Backs the payee creation presenter with in-memory state. storePayee replaces the held model and
 * payee reads it back. payeeDefaults returns fixed title and hint string resources.
 */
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
     * Starts as a default PayeeUiModel, so payee returns a model even before storePayee has been
     * called.
     */
    private var state = PayeeUiModel()

    override fun storePayee(h: PayeeUiModel) {
        state = h
    }

    override val payee: PayeeUiModel
        get() = state

    override val payeeDefaults: PayeeNewLabels
        get() = uiLabels

    /**
     * Built once per instance; payeeDefaults returns this same object on every call.
     */
    private val uiLabels: PayeeNewLabels = PayeeNewLabels(
        title = R.string.i_destinataire,
        accountHint = R.string.account_label,
        nameHint = R.string.name_label
    )
}
