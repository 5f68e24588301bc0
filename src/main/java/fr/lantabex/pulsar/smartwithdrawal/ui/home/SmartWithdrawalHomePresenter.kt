/*
 * Decides what the smart withdrawal home screen shows, based on the user's eligibility. On start
 * and on every refresh it sets Loading and fetches withdrawal information. It then maps the
 * eligibility code to subscription or contact, or else fetches tokens and wraps them in
 * DisplayTokens. On success it hides the loader and tells the view to navigate or show tabs. Any
 * failure, including one from the token fetch, sets the Error state.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalEligibilityStatus
import io.reactivex.rxjava3.core.Single
import unnamed.BasePresenter
import unnamed.DisplayContact
import unnamed.DisplaySubscription
import unnamed.DisplayTokens
import unnamed.FullscreenFragmentContract
import unnamed.HomeState
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalHomeView
import unnamed.SmartWithdrawalViewModel
import unnamed.AnalyticsTagger

internal class SmartWithdrawalHomePresenter(
    scheduler: SchedulerProvider,
    private val smartWithdrawalUseCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<SmartWithdrawalHomeView>(scheduler), FullscreenFragmentContract.Presenter {

    override fun start() {
        super.start()
        checkEligibility()
    }

    private fun checkEligibility() {
        view.setState(HomeState.Loading)
        // Any status code other than the two matched below falls through to fetching tokens.
        val source = smartWithdrawalUseCase.fetchWithdrawalInformation()
            .flatMap { smartwithdrawalInformationModel ->
                when (smartwithdrawalInformationModel.eligibilityStatus) {
                    SmartWithdrawalEligibilityStatus.ELIGIBLE.code ->
                        Single.just(DisplaySubscription)
                    SmartWithdrawalEligibilityStatus.NOT_ELIGIBLE.code ->
                        Single.just(DisplayContact)
                    else ->
                        smartWithdrawalUseCase.fetchTokens().map { DisplayTokens(it) }
                }
            }

        source.execute({
            // The loader is hidden before acting on the result, whichever branch follows.
            view.setState(HomeState.Hide)
            when (it) {
                is DisplaySubscription -> {
                    view.navigateToSubscription()
                }
                is DisplayContact -> {
                    view.navigateToContact()
                }
                is DisplayTokens -> {
                    view.displayTabs()
                }
            }
        }, {
            view.setState(HomeState.Error)
        })
    }

    override fun onRefresh() {
        tagManager.tag("smartretrait_application_Pageload_momentanementindisponible")
    }

    /**
     * The activity calls this when the subscription screen returns result code 3.
     */
    override fun refresh() {
        checkEligibility()
    }
}
