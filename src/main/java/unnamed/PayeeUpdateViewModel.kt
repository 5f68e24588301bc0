package unnamed

import fr.lantabex.pulsar.transfer.ui.common.payeeupdate.PayeeUpdatePresenter

/**
 * Payee update presenter of the transfer screens: the owner flag is editable only for a
 * non-professional user, and the form is valid once a payee is loaded with a non-blank name.
 */
class PayeeUpdateViewModel(
    scheduler: SchedulerProvider,
    configuration: AppConfiguration,
    payeeUseCase: PayeeRepository,
    tagManager: AnalyticsTagger
) : PayeeUpdatePresenter(scheduler, configuration, payeeUseCase, tagManager) {

    override fun isEditable(): Boolean = !configuration.userProfile.isProfessional()

    override fun isFormValid(): Boolean = !draft?.name.isNullOrBlank()
}
