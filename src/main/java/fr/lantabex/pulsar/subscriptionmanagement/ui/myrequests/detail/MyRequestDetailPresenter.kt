package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import unnamed.BasePresenter
import unnamed.DistributionProductFamily
import unnamed.MessageOptions
import unnamed.MyRequestDetailContract
import unnamed.MyRequestDetailView
import unnamed.R
import unnamed.RaveRequestType.RESUME_PROCESS
import unnamed.RaveRequestType.SIGN
import unnamed.SchedulerProvider
import unnamed.ServiceType2.CREDIT
import unnamed.ServiceType2.Companion.getFromCode
import unnamed.ServiceType2.ELECTRONIC_SIGNATURE
import unnamed.ServiceType2.MOBILITY
import unnamed.StringResources
import unnamed.UserActionItem

class MyRequestDetailPresenter(
        scheduler: SchedulerProvider,

        private val myRequestsUseCase: MyRequestsUseCase,
        private val myRequestId: String
) : BasePresenter<MyRequestDetailView>(scheduler), MyRequestDetailContract {

    override fun start() {

        // This id is a fixed marker rather than a real request, so no user actions are loaded for
        // it and the title depends on the home-loan flag.
        if (myRequestId == BROOM_WAGON) {
            view.trackPageLoad(RAVE_TRACKING_PAGE_BROOM_WAGON, StringResources.getString(R.string.small_h1_your_procuration_form_arrives))
            view.showScreenTitle(if (myRequestsUseCase.isBroomWagonWithHomeLoanActivated) R.string.small_h1_your_procuration_form_arrives else R.string.home_loan_r0_title)
        } else {
            view.trackPageLoad(RAVE_TRACKING_PAGE, myRequestsUseCase.getProductLabel(myRequestId))
            loadUserActions()
        }
    }

    override fun loadPurchaseProposal() {
        view.showLoader()
        subscribe(myRequestsUseCase.getPurchaseProposalActions(myRequestId), { action ->
            view.hideLoader()

            // A proposal that must be closed shows the finished screen, and its actions are not
            // reloaded.
            if (action.mustBeClosed()) {
                view.showFinishedProposal()
            } else {
                val proposal = myRequestsUseCase.findProposal(myRequestId)

                // The stored proposal is replaced only when it has no basket info message, so a
                // proposal carrying one keeps that message.
                if (proposal?.basketInfoBoxMessage == null) {
                    myRequestsUseCase.replaceProposal(myRequestId, action)
                }

                loadUserActions()
            }
        }, {
            view.hideLoader()
            view.showLoadError()
        })
    }

    private fun loadUserActions() {
        val message = myRequestsUseCase.getProposalMessage(myRequestId)
        // Each tap first runs the action, then reports its details for analytics.
        val actions = myRequestsUseCase.buildActions(myRequestId) { action, saleModeTypeCode, distributionProductFamily ->
            handleUserAction(action, saleModeTypeCode, distributionProductFamily)
            showActionItemDetails(action)
        }

        val proposal = myRequestsUseCase.findProposal(myRequestId)

        // Actions are shown only while a proposal is stored for this id.
        if (proposal != null) {
            view.showUserActions(message, actions)
        }
    }

    private fun handleUserAction(userAction: UserActionItem, saleModeTypeCode: String, distributionProductFamily: DistributionProductFamily) {

        val serviceType = getFromCode(userAction.referenceApplication)
        val requestType = userAction.userActionType

        // Branch order matters: a SIGN on electronic signature must be caught before the general
        // electronic-signature URL branch. RESUME_PROCESS is reached only for other service types.
        when {
            serviceType == ELECTRONIC_SIGNATURE && requestType == SIGN -> myRequestsUseCase.checkEligibilityFor(myRequestId, this::checkEligibility)
            serviceType == CREDIT || serviceType == ELECTRONIC_SIGNATURE -> view.openUrl(myRequestsUseCase.buildActionUrl(userAction, myRequestId, saleModeTypeCode, distributionProductFamily))
            serviceType == MOBILITY -> view.openUrl(myRequestsUseCase.buildMobilityUrl(myRequestId))
            requestType == RESUME_PROCESS -> view.showResumeProcess()
            else -> view.showError()
        }
    }

    private fun showActionItemDetails(userAction: UserActionItem) {
        view.showActionDetails(myRequestsUseCase.getAnalyticsEventLabel(userAction), myRequestsUseCase.getProductLabel(myRequestId), userAction.userActionType.label)
    }

    fun checkEligibility(signatureId: String) {
        subscribe(myRequestsUseCase.getSignatureFolder(signatureId), { monitor ->

            if (monitor.eligible) {
                view.trackPageLoad(RAVE_SIGNATURE_NON_ELIGIBLE, myRequestsUseCase.getProductLabel(myRequestId))
                view.showNotEligible(myRequestId)
            } else {
                view.showMessage(MessageOptions(StringResources.getString(R.string.error_title_error_housing_loan_sign), StringResources.getString(R.string.error_msg_error_housing_loan_sign), StringResources.getString(R.string.error_btn_error_housing_loan_sign)))
            }
        }, {
            // After a failure the action list is rebuilt so the user can retry.
            view.showError()
            loadUserActions()
        })
    }

    companion object {

        private const val BROOM_WAGON = "BROOM_WAGON"
        private const val RAVE_TRACKING_PAGE_BROOM_WAGON = "espacesouscrire_application_Pageload_espacesouscrire:rave:voiturebalai"
        private const val RAVE_TRACKING_PAGE = "espacesouscrire_application_Pageload_espacesouscrire:rave:detaildemande"
        private const val RAVE_SIGNATURE_NON_ELIGIBLE = "espacesouscrire_application_Pageload_espacesouscrire:rave:signaturenoneligible"
    }
}
