/*
 * Account-selection step of bank authentication: it reports SELECT_ACCOUNT as its screen action,
 * sends entered credentials to the aggregator and loads the bank form through one of two
 * aggregator calls picked by configuration.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import unnamed.isDsp2Aggregation
import unnamed.AccountAggregator
import unnamed.AggregationDto
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import io.reactivex.rxjava3.core.Single
import unnamed.AuthResult
import unnamed.ScreenAction
import unnamed.SchedulerProvider

internal class AccountSelectionPresenter(
    scheduler: SchedulerProvider,
    aggregationUseCase: AccountAggregator,
    tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
    callbackHostUrl: String
) : BankAuthenticationStep(scheduler, aggregationUseCase, tagManager, callbackHostUrl) {


    override fun screenAction(): ScreenAction {
        return ScreenAction.SELECT_ACCOUNT
    }

    override fun submitCredentials(credentials: Map<String, String>, requestId: Int): Single<AuthResult> {
        // requestId goes unused here; the aggregator gets only the credentials map, with null as
        // its second argument.
        return aggregationUseCase.authenticateUser(credentials, null)
    }

    override fun loadFields(requestId: Int): Single<AggregationDto> {
        // A true isDsp2Aggregation flag loads fields via getBankAuthentication, otherwise via
        // getBank, both for the same requestId.
        return if (configuration.isDsp2Aggregation()) aggregationUseCase.getBankAuthentication(requestId) else aggregationUseCase.getBank(requestId)
    }

}
