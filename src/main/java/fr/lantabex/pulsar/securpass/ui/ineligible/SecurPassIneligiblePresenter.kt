/*
 * Loads the SecurPass state once in start and stores its eligibility status. It maps that status
 * to a single view outcome and sends a matching analytics tag. A load failure is tagged and shown
 * as a generic error. The stored status is read again by onContinueClicked, so the button handlers
 * need start's load to have succeeded first.
 */
package fr.lantabex.pulsar.securpass.ui.ineligible

import unnamed.mapEligibilityStatus
import unnamed.tagError
import unnamed.tagIneligibility
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.EligibilityStatus2
import unnamed.ErrorModel
import unnamed.FeatureFlag
import unnamed.IneligibleViewModelContract
import unnamed.IneligibleView
import unnamed.RejectionReason
import unnamed.SchedulerProvider
import unnamed.SecurPassManager
import unnamed.ServiceErrorType
import unnamed.hasFeature
import unnamed.toErrorCode

internal class SecurPassIneligiblePresenter(
    scheduler: SchedulerProvider,
    private val stateUseCase: SecurPassManager,
    private val pulsarConf: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<IneligibleView>(scheduler), IneligibleViewModelContract {

    /**
     * Read from the configuration on every access; the value is not cached.
     */
    val userParameters: UserParameters
        get() = pulsarConf.userParameters

    /**
     * Assigned only in start's success callback. Reading it before then throws
     * UninitializedPropertyAccessException. The buttons that lead to onContinueClicked are bound
     * only in showError, which is called after this assignment.
     */
    lateinit var securPassEligibilityStatus: EligibilityStatus2

    /**
     * Tags the non-eligible page load with the reason that mapEligibilityStatus derives from the
     * given status.
     */
    private fun trackPageView(
        status: EligibilityStatus2
    ) =
        tagManager.tagIneligibility("securpass_application_Pageload_noneligiblesecurpass",
            mapEligibilityStatus(
                status
            )
        )

    override fun start() {
        stateUseCase.loadData().execute(
            {
                securPassEligibilityStatus = it.eligibilityStatus
                when (securPassEligibilityStatus) {
                    EligibilityStatus2.UNDEFINED -> {
                        tagManager.tagError("securpass_application_Pageload_autre_erreur",
                            ServiceErrorType.TECHNICAL_ERROR
                        )
                        view.showLoading()
                    }
                    EligibilityStatus2.NOT_ALLOW_AGENCY -> {
                        trackPageView(securPassEligibilityStatus)
                        view.showEmpty()
                    }
                    // ELIGIBLE is tagged and shown with the fixed BLOCKED_BY_AGENCY reason. It
                    // does not use a mapped reason.
                    EligibilityStatus2.ELIGIBLE -> {
                        tagManager.tagIneligibility("securpass_application_Pageload_noneligiblesecurpass",
                            RejectionReason.BLOCKED_BY_AGENCY
                        )
                        view.showError(ErrorModel.BLOCKED_BY_AGENCY)
                    }
                    else -> {
                        trackPageView(
                            securPassEligibilityStatus
                        )
                        // it.eligibilityStatus is the value just stored, so the page shown matches
                        // the tag sent above.
                        view.showError(it.eligibilityStatus.toErrorCode())
                    }
                }
            }, {
                // The error type is derived from the throwable before the generic error is shown.
                tagManager.tagError("securpass_application_Pageload_autre_erreur",
                    ServiceErrorType.fromThrowable(
                        it
                    )
                )
                view.displayGenericError(
                    it
                )
            })
    }

    override fun onContinueClicked() {
        // Example: status CARD_IS_MISSING and isCeNetClient, given the REQUIRE_USER_CE flag,
        // returns false. That leads to hideLoading, which the activity turns into card management.
        // Every other combination closes the screen.
        if (securPassEligibilityStatus == EligibilityStatus2.CARD_IS_MISSING && !userParameters.isCeNetClient(
                pulsarConf.hasFeature(FeatureFlag.REQUIRE_USER_CE)
            )
        )
            view.hideLoading()
        else
            view.close()
    }

    /**
     * Whatever the status, the cancel button leads to showContent.
     */
    override fun onCancelClicked() {
        view.showContent()
    }
}
