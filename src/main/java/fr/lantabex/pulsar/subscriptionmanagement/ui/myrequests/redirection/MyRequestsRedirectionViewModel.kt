/*
 * Picks where a request should lead and reports the choice as a single effect. start() sends the
 * request to a co-signature eligibility check only when it has a sign action and needs co-signing.
 * Otherwise, and whenever eligibility fails, goToSignatureTunnel sends OpenUrl, or NoopPlaceholder
 * when no id is found. When the request is eligible and at least one other proposal is also
 * eligible, the result is MultiSignatureRequest.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.redirection

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import kotlinx.coroutines.rx3.await
import unnamed.InitialState
import unnamed.MultiSignatureRequest
import unnamed.NoopPlaceholder
import unnamed.OpenUrl
import unnamed.isZero

internal class MyRequestsRedirectionViewModel(
        dispatcherProvider: ModelSource,
        private val myRequestsUseCase: MyRequestsUseCase,
        private val myRequestId: String
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * The lookup runs right away on the calling thread, before the action is queued. A null result
     * becomes NoopPlaceholder.
     */
    private fun goToSignatureTunnel() {
        val signatureId = myRequestsUseCase.getProposalTitleById(myRequestId)

        action {
            sendEffect(
                    if (signatureId != null) OpenUrl(myRequestsUseCase.buildSignatureUrl(signatureId))
                    else NoopPlaceholder
            )
        }
    }

    fun checkEligibility(signatureId: String) {
        action {
            // await suspends until the Rx source emits. If the main folder is not eligible, the
            // other proposals are never checked.
            if (myRequestsUseCase.getSignatureFolder(signatureId).await().isEligible.not()) {
                goToSignatureTunnel()
                return@action
            }

            // Keep only the other proposals whose signature folder is eligible
            val proposalActions = myRequestsUseCase.getOtherProposals(myRequestId)
                    .filter {
                        // A blank identifier counts as not eligible without any lookup. Non-blank
                        // ones are awaited one after another, in list order.
                        val identifier = myRequestsUseCase.getProposalIdentifier(it)
                        if (identifier.isNotEmpty()) {
                            myRequestsUseCase.getSignatureFolder(identifier).await().isEligible
                        } else {
                            false
                        }
                    }

            // The filtered list is stored even when it is empty, and it is stored before any
            // effect is sent.
            myRequestsUseCase.setSignMonitorProposals(proposalActions)

            // For example, with two other proposals where one has a blank identifier and the other
            // is not eligible, the list is empty and the code falls back to the tunnel.
            if (proposalActions.size.isZero()) {
                goToSignatureTunnel()
            } else {
                sendEffect(MultiSignatureRequest(myRequestId))
            }
        }
    }

    fun start() {
        action {
            if (myRequestsUseCase.hasSignAction(myRequestId) && myRequestsUseCase.isCoSignatureNeeded(myRequestId)) {
                // checkEligibility is passed as a callback, so the use case decides which
                // signature id it is called with.
                myRequestsUseCase.checkEligibilityFor(myRequestId, ::checkEligibility)
            } else {
                goToSignatureTunnel()
            }
        }
    }

}
