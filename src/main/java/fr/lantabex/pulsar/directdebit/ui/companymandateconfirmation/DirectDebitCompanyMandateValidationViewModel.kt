/*
 * Drives the confirmation screen for validating a company direct-debit mandate. Unlike revocation,
 * loadMandate() first fetches the mandate so that its creditor label can go into the text.
 * confirm() sends the same consent request with ValidationMode.VALIDATE. Neither method sends an
 * analytics tag.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.LabelContent
import unnamed.LoadingState5
import unnamed.MandateId
import unnamed.ModelSource
import unnamed.CompanyMandateLabelsContent
import unnamed.StringResource
import unnamed.ValidationMode
import unnamed.resolve

class DirectDebitCompanyMandateValidationViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val companyMandateId: String
) : BaseConfirmationViewModel(dispatcherProvider) {

    override fun loadMandate() {
        action {
            // The loading state stays visible until the fetch completes and the labels replace it.
            setState(LoadingState5())
            // This call runs inside action rather than actionWithErrorHandler, so a failed fetch
            // never sets the validation error message.
            val mandate = directDebitUseCase.getCompanyMandate(companyMandateId).await()
            // The title comes first, then the creditor paragraph, then four fixed paragraphs; only
            // the creditor text depends on the fetched mandate.
            val labelContents = listOf(
                LabelContent.Title(StringResource.direct_debit_company_mandate_validation_title.resolve()),
                LabelContent.Text(StringResource.direct_debit_company_mandate_validation_creditor_text.resolve(mandate.creditorLabel)),
                LabelContent.Text(StringResource.direct_debit_company_mandate_validation_second_paragraph.resolve()),
                LabelContent.Text(StringResource.direct_debit_company_mandate_validation_third_paragraph.resolve()),
                LabelContent.Text(StringResource.direct_debit_company_mandate_validation_fourth_paragraph.resolve()),
                LabelContent.Text(StringResource.direct_debit_company_mandate_validation_fifth_paragraph.resolve())
            )
            setState(CompanyMandateLabelsContent(labelContents))
        }
    }

    override fun confirm() {
        // On success the states run loading, then the success message with isLoading false; any
        // exception goes to the trailing handler.
        actionWithErrorHandler(action = {
            setState(LoadingState5())
            directDebitUseCase.getConsentmentMandate(MandateId.of(companyMandateId), ValidationMode.VALIDATE).await()
            setState(
                LoadingState5(
                    messageId = StringResource.direct_debit_company_mandate_validation_success,
                    isLoading = false
                )
            )
        }) {
            // The error is logged, then an error state with the validation error message is set.
            Timber.e(it)
            setState(
                LoadingState5(
                    messageId = StringResource.direct_debit_company_mandate_validation_error,
                    isError = true
                )
            )
        }
    }
}
