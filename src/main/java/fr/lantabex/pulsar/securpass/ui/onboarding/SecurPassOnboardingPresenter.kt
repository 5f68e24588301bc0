/*
 * Presenter for an onboarding interstitial that records analytics and decides what the view shows
 * when the user dismisses it. onItemToggled stores the enrolment flag and derives the flow mode,
 * entry point, source and page-load tag from the tray type. start sends a page-load event with
 * whatever fields are set at that moment, so onItemToggled must run first for the event to reflect
 * the type. onDismiss navigates back, loads state and then updates the view from the result.
 */
package fr.lantabex.pulsar.securpass.ui.onboarding

import unnamed.mapTransaction
import unnamed.tagError
import unnamed.tagEvent
import unnamed.ActionCategory
import unnamed.AnalyticsTagger
import unnamed.SecurPassOnBoardingPresenterContract
import unnamed.BasePresenter
import unnamed.ChannelType
import unnamed.EnrolmentMode
import unnamed.OperationType2
import unnamed.OperationTrayType
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassManager
import unnamed.SecurPassTransactionTranslator
import unnamed.ServiceErrorType
import unnamed.SecurPassOnBoardingView

class SecurPassOnboardingPresenter constructor(scheduler: SchedulerProvider,
                                               private val securPassStateUseCase: SecurPassManager,
                                               private val tagManager: AnalyticsTagger,
                                               private val securPassTransactionTranslator: SecurPassTransactionTranslator,
                                               private val securPassEnrolmentUseCase: SecurPassEnrolmentPresenter)
    : BasePresenter<SecurPassOnBoardingView>(scheduler), SecurPassOnBoardingPresenterContract {

    /**
     * Set only by onItemToggled and read by navigateNext to choose between emitting a risk
     * assessment and hiding the loader.
     */
    private var enrolmentFlow: Boolean = false
    /**
     * Starts equal to the AUTOPROMO tag, so a start before configuration reports the autopromo
     * page while every other field is still UNDEFINED.
     */
    private var pageLoadTag: String = "securpass_application_Pageload_interstitielautopromo"
    private var flowType: EnrolmentMode = EnrolmentMode.UNDEFINED
    private var entryPoint: OperationType2 = OperationType2.UNDEFINED
    private var pageType: ChannelType = ChannelType.UNDEFINED
    private var source: ActionCategory = ActionCategory.UNDEFINED

    override fun start() {
        super.start()
        tagManager.tagEvent(pageLoadTag, flowType, entryPoint, pageType, source)
    }

    /**
     * Example: AGENCY_INVITATION yields entry point ENROLLMENT_AGENCY, source SETTINGS and the
     * incitationconseiller page-load tag.
     */
    private fun configureOnboardingType(type: OperationTrayType) {

        // Set to ENROLMENT for every type, whatever the enrolmentFlow flag says.
        this.flowType = EnrolmentMode.ENROLMENT

        this.entryPoint = when (type) {
            OperationTrayType.AUTOPROMO -> OperationType2.AUTOPROMO
            OperationTrayType.AGENCY_INVITATION -> OperationType2.ENROLLMENT_AGENCY
            OperationTrayType.DEFAULT -> OperationType2.SELFCARE
            else -> {
                mapTransaction(securPassTransactionTranslator.getTransaction())
            }
        }

        this.source = when (type) {
            OperationTrayType.AUTOPROMO -> ActionCategory.PUSH
            OperationTrayType.AGENCY_INVITATION -> ActionCategory.SETTINGS
            OperationTrayType.DEFAULT -> ActionCategory.SETTINGS
            OperationTrayType.SECURPASS_ONLY -> ActionCategory.OPERATION
            OperationTrayType.MARKETING_DIGITAL -> ActionCategory.OPERATION
        }

        this.pageLoadTag = when (type) {
            OperationTrayType.AUTOPROMO -> "securpass_application_Pageload_interstitielautopromo"
            OperationTrayType.AGENCY_INVITATION -> "securpass_application_Pageload_interstitielincitationconseiller"
            OperationTrayType.DEFAULT -> "securpass_application_Pageload_interstitielselfcare"
            OperationTrayType.SECURPASS_ONLY -> "securpass_application_Pageload_interstitielincitationsecurpassonly"
            OperationTrayType.MARKETING_DIGITAL -> "securpass_application_Pageload_interstitielmarketingdigital"
        }
    }

    private fun navigateNext() {
        if (enrolmentFlow) {
            securPassEnrolmentUseCase.emitRiskAssessment()
        } else {
            view.hideLoader()
        }
    }

    /**
     * Only stores state; no event is sent here, so the next start is what reports these values.
     */
    override fun onItemToggled(securPassOnBoardingType: OperationTrayType, enrolmentFlow: Boolean) {
        this.enrolmentFlow = enrolmentFlow
        configureOnboardingType(securPassOnBoardingType)
    }

    override fun onDismiss() {
        // Runs before the load, so the view navigates back whether or not loading succeeds.
        view.navigateBack()

        subscribeSingle(securPassStateUseCase.loadData(),
                {
                    // Enrolled users get the loader; otherwise navigateNext runs, and in both
                    // cases showEmpty follows.
                    if (it.isEnrolled()) {
                        view.showLoader()
                    } else {
                        navigateNext()
                    }
                    view.showEmpty()
                },
                { error ->
                    tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.fromThrowable(error))
                    view.showError(error)
                    view.showEmpty()
                })
    }
}
