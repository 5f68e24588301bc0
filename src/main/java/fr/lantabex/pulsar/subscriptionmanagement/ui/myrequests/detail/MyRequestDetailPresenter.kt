/*
 * Drives the detail screen for one request, identified by the id passed to the constructor. start
 * either shows the special broom-wagon screen or tracks the page and builds the list of user
 * actions. Each action's tap callback first routes the action to a web view, the eligibility
 * check, the simulations screen or an error, and then sends an analytics tag. checkMyRequestStatus
 * fetches fresh actions asynchronously and either shows success or rebuilds the list. All paths
 * read and update proposals through myRequestsUseCase, so a replaced proposal is what the next
 * list build sees.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail

import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import unnamed.BasePresenter
import unnamed.MessageOptions
import unnamed.MyRequestDetailContract
import unnamed.MyRequestDetailView
import unnamed.R
import unnamed.RaveRequestType.RESUME_PROCESS
import unnamed.RaveRequestType.SIGN
import unnamed.SchedulerProvider
import unnamed.ServiceCategory
import unnamed.ServiceType2.CREDIT
import unnamed.ServiceType2.Companion.fromCode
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

        // The BROOM_WAGON id is a sentinel rather than a real request: it skips loading actions
        // entirely, and a use-case flag picks the title resource.
        if (myRequestId == BROOM_WAGON) {
            view.trackCustomFamilyType(RAVE_TRACKING_PAGE_BROOM_WAGON, StringResources.getString(R.string.small_h1_your_procuration_form_arrives))
            view.showBroomWagon(if (myRequestsUseCase.isBroomWagonWithHomeLoanActivated) R.string.home_loan_r0_title else R.string.small_h1_your_procuration_form_arrives)
        } else {
            view.trackCustomFamilyType(RAVE_TRACKING_PAGE, myRequestsUseCase.getProductLabel(myRequestId))
            loadUserActions()
        }
    }

    override fun checkMyRequestStatus() {
        // Both the success and the error callbacks call hideLoading, so any new branch must also
        // do so or the loader stays on screen.
        view.showLoading()
        subscribe(myRequestsUseCase.getPurchaseProposalActions(myRequestId), { action ->
            view.hideLoading()

            if (action.isFinished) {
                view.showSuccess()
            } else {
                val proposal = myRequestsUseCase.findProposal(myRequestId)

                // The stored proposal is replaced with the fetched actions when none is found for
                // the id or when it has no basket info box message; otherwise the existing
                // proposal is kept and only the list is rebuilt.
                if (proposal?.basketInfoBoxMessage == null) {
                    myRequestsUseCase.replaceProposal(myRequestId, action)
                }

                loadUserActions()
            }
        }, {
            view.hideLoading()
            view.showErrorMessage()
        })
    }

    private fun loadUserActions() {
        val message = myRequestsUseCase.getProposalMessage(myRequestId)
        // The lambda runs when an item is tapped: routing happens before the analytics tag.
        val actions = myRequestsUseCase.buildActions(myRequestId) { action, saleModeTypeCode, distributionProductFamily ->
            handleUserAction(action, saleModeTypeCode, distributionProductFamily)
            showActionItemDetails(action)
        }

        val proposal = myRequestsUseCase.findProposal(myRequestId)

        // When no proposal exists for the id nothing is displayed, even though the message and
        // actions were already built.
        if (proposal != null) {
            view.showMyRequests(message, actions)
        }
    }

    private fun handleUserAction(userAction: UserActionItem, saleModeTypeCode: String, distributionProductFamily: ServiceCategory) {

        val serviceType = fromCode(userAction.referenceApplication)
        val requestType = userAction.userActionType

        // Branches are tried in order, so an ELECTRONIC_SIGNATURE item with SIGN goes to the
        // eligibility check, while the same service with any other action type opens the web view;
        // RESUME_PROCESS is reached only for services other than the three named ones.
        when {
            serviceType == ELECTRONIC_SIGNATURE && requestType == SIGN -> myRequestsUseCase.checkEligibilityFor(myRequestId, this::checkEligibility)
            serviceType == CREDIT || serviceType == ELECTRONIC_SIGNATURE -> view.openWebView(myRequestsUseCase.buildActionUrl(userAction, myRequestId, saleModeTypeCode, distributionProductFamily))
            serviceType == MOBILITY -> view.openWebView(myRequestsUseCase.buildMobilityUrl(myRequestId))
            requestType == RESUME_PROCESS -> view.openSimulations()
            else -> view.showRedirectionError()
        }
    }

    private fun showActionItemDetails(userAction: UserActionItem) {
        view.trackSubscriptionTag(myRequestsUseCase.getAnalyticsEventLabel(userAction), myRequestsUseCase.getProductLabel(myRequestId), userAction.userActionType.label)
    }

    /**
     * Given to checkEligibilityFor as a callback taking the signature id; on failure it shows the
     * redirection error and reloads the action list.
     */
    fun checkEligibility(signatureId: String) {
        subscribe(myRequestsUseCase.getSignatureFolder(signatureId), { monitor ->

            if (monitor.isEligible) {
                view.trackCustomFamilyType(RAVE_SIGNATURE_NON_ELIGIBLE, myRequestsUseCase.getProductLabel(myRequestId))
                view.openMyRequest(myRequestId)
            } else {
                view.displayGenericMessage(MessageOptions(StringResources.getString(R.string.error_title_error_housing_loan_sign), StringResources.getString(R.string.error_msg_error_housing_loan_sign), StringResources.getString(R.string.error_btn_error_housing_loan_sign)))
            }
        }, {
            view.showRedirectionError()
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
