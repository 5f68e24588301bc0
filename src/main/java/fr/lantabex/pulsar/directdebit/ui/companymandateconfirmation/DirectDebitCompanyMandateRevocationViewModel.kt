/*
 * Drives the confirmation screen for revoking a company direct-debit mandate. loadMandate() builds
 * a title and a text label without fetching anything, and publishes them as a
 * CompanyMandateLabelsContent state. confirm() asks DirectDebitUseCase to revoke the mandate
 * identified by companyMandateId and reports the outcome through LoadingState5 states. Both
 * methods send an analytics tag before doing any work.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.DirectDebitMandateFeature
import unnamed.LabelContent
import unnamed.LoadingState5
import unnamed.ModelSource
import unnamed.MandateId
import unnamed.CompanyMandateLabelsContent
import unnamed.StringResource
import unnamed.ValidationMode
import unnamed.hasFeature
import unnamed.resolve

class DirectDebitCompanyMandateRevocationViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
    private val companyMandateId: String
) : BaseConfirmationViewModel(dispatcherProvider) {

    override fun loadMandate() {
        // The page-load tag is sent on every loadMandate() call, before the content is built.
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_revoquermandat")
        action {
            // The feature flag only picks which hour string is inserted into the revocation text:
            // the later-hour string when the feature is present, otherwise the standard one.
            val hour = if (configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_LATER_HOUR)) {
                StringResource.direct_debit_company_mandate_revocation_later_hour
            } else {
                StringResource.direct_debit_company_mandate_revocation_hour
            }
            val labelContents = listOf(
                LabelContent.Title(StringResource.direct_debit_company_mandate_revocation_title.resolve()),
                LabelContent.Text(StringResource.direct_debit_company_mandate_revocation_text.resolve(hour))
            )
            // Replaces the current state with the two labels, title first and text second.
            setState(CompanyMandateLabelsContent(labelContents))
        }
    }

    override fun confirm() {
        // The click tag is sent before the request, so it is recorded even when the revocation
        // fails.
        tagManager.tag("moyensdepaiement_application_Clickevent_moyensdepaiement_prelevements_revoquermandat")
        // On success the states run loading, then the success message with isLoading false; if any
        // step throws, including the awaited call, the trailing handler runs.
        actionWithErrorHandler(action = {
            setState(LoadingState5())
            directDebitUseCase.getConsentmentMandate(MandateId.of(companyMandateId), ValidationMode.REVOCATE).await()
            setState(
                LoadingState5(
                    messageId = StringResource.direct_debit_company_mandate_revocation_success,
                    isLoading = false
                )
            )

        }) {
            // The error is logged, then replaced by an error state that carries the revocation
            // error message.
            Timber.e(it)
            setState(
                LoadingState5(
                    messageId = StringResource.direct_debit_company_mandate_revocation_error,
                    isError = true
                )
            )
        }
    }
}
