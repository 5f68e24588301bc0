/*
 * Specializes the shared request use case so that the proposal action label comes from
 * getProposalLabel, reached through the proposal found for the request id.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase

import unnamed.PurchaseProposalSource
import unnamed.PersonalLoanSynthesisRepository
import unnamed.InteractionRepository
import unnamed.SignatureFolderDataSource
import unnamed.AppConfiguration

class MyRequestTitleFallbackUseCase(
    purchaseFolderRepository: PurchaseProposalSource,
    personalLoanRepository: PersonalLoanSynthesisRepository,
    homeLoanRepository: InteractionRepository,
    signatureFolderRepository: SignatureFolderDataSource,
    configuration: AppConfiguration
) : MyRequestsUseCase(
    purchaseFolderRepository,
    personalLoanRepository,
    homeLoanRepository,
    signatureFolderRepository,
    configuration
) {
    /**
     * Yields getProposalLabel(myRequestId) once the proposal has at least one user action and that
     * call returns non-null. It gives an empty string when no proposal is found, userActions is
     * null or empty, or every call returns null.
     */
    override fun getProposalActionLabel(myRequestId: String): String =
        findProposal(myRequestId)
            ?.userActions
            ?.firstNotNullOfOrNull { getProposalLabel(myRequestId) }
            .orEmpty()
}
