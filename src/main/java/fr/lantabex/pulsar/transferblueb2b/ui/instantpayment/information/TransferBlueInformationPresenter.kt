/*
 * Presenter for the instant payment information step. start sends a page-load tag, loads the
 * category purposes and keeps them. It then asks the view to show the form prefilled from the
 * transfer held by creationUseCase. submitInformation checks the motif and writes the entered
 * values back into creationUseCase before asking the view to navigate to the summary. The stored
 * category list links the two calls, because labels shown on screen are turned back into codes
 * from it.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.information

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.BeneficiaryView
import unnamed.CategoryPurpose
import unnamed.MotifErrorType
import unnamed.SchedulerProvider
import unnamed.SepaInformation
import unnamed.TransferBlueInformationPresenterContract
import unnamed.TransferBlueInstantPaymentInformation
import unnamed.TransferCreationUseCase
import unnamed.TransferRepositoryFacade

/**
 * Presenter de l'étape de saisie des informations complémentaires lies à un virement SEPA
 */
class TransferBlueInformationPresenter(
    scheduler: SchedulerProvider,
    private val creationUseCase: TransferCreationUseCase,
    private val instantPaymentUseCase: TransferRepositoryFacade,
    private val tagManager: AnalyticsTagger
) : BasePresenter<BeneficiaryView>(scheduler), TransferBlueInformationPresenterContract {

    /**
     * Empty until getCategories succeeds. A submit made before then, or with a label not in the
     * list, stores a null code and a null label.
     */
    private var purposes = listOf<CategoryPurpose>()

    override fun submitInformation(information: TransferBlueInstantPaymentInformation) {
        // A null, empty or whitespace-only motif such as "  " becomes null, so nothing is saved
        // and MOTIF_ERROR is shown instead.
        val motif = information.motif.takeIf { it.isNullOrBlank().not() }
        if (motif != null) {
            creationUseCase.setAccountCreditLabel(motif)

            // Sauvegarde de la référence bénéficiaire
            information.beneficiaryReference?.let {
                // Saved only when non-null, so an empty string from the form is still saved.
                creationUseCase.setAccountCreditRefLabel(it)
            }

            val category = purposes.find { it.label == information.categoryPurpose }

            // Sauvegarde des informations complémentaires SEPA
            creationUseCase.setSepaInformation(
                SepaInformation(
                    instructionReference = information.instruction,
                    categoryPurposeTypeCode = category?.code,
                    categoryPurposeTypeLabel = category?.label,
                    endToEndReference = information.emitterReference
                )
            )
            view.navigateToSummary()
        } else {
            view.showMotifError(MotifErrorType.MOTIF_ERROR)
        }
    }

    override fun start() {
        tagManager.tag("virements_application_pro_Pageload_infoscomplementaires")

        instantPaymentUseCase.getCategories().handleSubscription(
            { instantPaymentCategories ->
                this.purposes = instantPaymentCategories
                // Only the two references are taken from the stored transfer. The other fields are
                // left to the information type's defaults.
                view.showInformation(
                    information = TransferBlueInstantPaymentInformation(
                        emitterReference = creationUseCase.transfer.sepaInformation?.endToEndReference,
                        beneficiaryReference = creationUseCase.transfer.accountCreditReferenceLabel
                    ),
                    categoryPurposes = instantPaymentCategories.map { it.label }
                )
            },
            { error ->
                view.showError(error)
            }
        )
    }
}
