/*
 * Specializes the shared request use case so that the proposal action label is a signature book id
 * taken from the proposal's user actions.
 */
package fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase

import unnamed.PurchaseProposalSource
import unnamed.PersonalLoanSynthesisRepository
import unnamed.InteractionRepository
import unnamed.SignatureFolderDataSource
import unnamed.AppConfiguration

class MyRequestTitleUseCase(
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
     * Scans user actions in list order and returns the first non-null signatureBookId. For
     * example, actions with ids null, "A", "B" give "A". It gives an empty string when there is no
     * proposal, no action or no id.
     */
    override fun getProposalActionLabel(myRequestId: String): String =
        findProposal(myRequestId)
            ?.userActions
            ?.firstNotNullOfOrNull { it.signatureBookId }
            .orEmpty()
}
