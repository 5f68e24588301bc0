/*
 * Concrete authentication step that loads a bank's fields by its id, submits the credentials as an
 * update of that bank connection, and closes the screen once authentication succeeds.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import io.reactivex.rxjava3.core.Single

/**
 * [unnamed.BasePresenter] class attach to [AuthenticationScreen].
 */
internal class BankAuthenticationCallback(
    scheduler: unnamed.SchedulerProvider, aggregationUseCase: unnamed.AccountAggregator, tagManager: unnamed.AnalyticsTagger, callbackHostUrl: String
) : BankAuthenticationStep(scheduler, aggregationUseCase, tagManager, callbackHostUrl) {

    override fun loadFields(id: Int): Single<unnamed.AggregationDto> {
        return aggregationUseCase.getBank(id)
    }

    override fun submitCredentials(
        credentials: Map<String, String>,
        id: Int
    ) = aggregationUseCase.updateBankConnection(id, credentials)

    /**
     * Any value other than SELECT_ACCOUNT makes onAuthSuccess close the view rather than call
     * showStep.
     */
    override fun screenAction(): unnamed.ScreenAction = unnamed.ScreenAction.CLOSE_SCREEN
}
