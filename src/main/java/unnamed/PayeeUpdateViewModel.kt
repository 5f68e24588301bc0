package unnamed

import fr.lantabex.pulsar.transfer.ui.common.payeeupdate.PayeeUpdatePresenter

/**
 * Payee update presenter of the transfer screens: the name stays editable and the form is valid
 * once a payee is loaded with a non-blank name.
 */
class PayeeUpdateViewModel(
    scheduler: SchedulerProvider,
    configuration: AppConfiguration,
    payeeUseCase: PayeeRepository,
    tagManager: AnalyticsTagger
) : PayeeUpdatePresenter(scheduler, configuration, payeeUseCase, tagManager) {

    override fun isEditable(): Boolean = true

    override fun isFormValid(): Boolean = !draft?.name.isNullOrBlank()
}
