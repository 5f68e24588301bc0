/*
 * Builds the detail screen for one inter-company direct debit mandate. loadMandate fetches the
 * mandate and the direct debit accounts, turns them into ordered display rows and publishes a
 * MandateContent state, or an error LoadingState10 after logging and tagging the failure. Optional
 * validation and revocation panels are derived from the mandate's status, its allowed actions, the
 * enabled features and the user's habilitation to manage mandates. The two click handlers send
 * navigation effects carrying the mandate's core id, and the validation click is tagged for
 * analytics first.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandatedetail

import androidx.annotation.StringRes
import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIStatusModel
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.CompanyMandate
import unnamed.CompanyMandateDetailRowUIModel
import unnamed.CompanyMandateInformation
import unnamed.formatDayMonthYearWithSlashes
import java.time.LocalDate
import unnamed.DirectDebitAccountUIModel
import unnamed.DirectDebitMandateFeature
import unnamed.DirectDebitFeature3
import unnamed.GoToRevocation
import unnamed.Information
import unnamed.LoadingState10
import unnamed.Message
import unnamed.MandateContent
import unnamed.MandateStatus
import unnamed.ModelSource
import unnamed.R
import unnamed.StringResource
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.GoToValidation
import unnamed.getHabilitation
import unnamed.hasFeature
import unnamed.orFalse

/**
 * The mandate id is fixed at construction, so every load targets the same mandate; the screen
 * starts in a default LoadingState10 until loadMandate publishes content or an error.
 */
internal class CompanyMandateDetailViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
    private val companyMandateId: String,
) : BaseViewModel(
    dispatcherProvider,
    LoadingState10(),
) {

    companion object {
        /**
         * Analytics keys: the first is sent when loading fails, the second when the user starts a
         * validation.
         */
        private const val MANDATE_LIST_ERROR = "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_erreurdetailmandat"
        private const val VALIDATION_CLICK = "moyensdepaiement_application_Clickevent_moyensdepaiement_prelevements_validationmandatsinterentreprises"

        /**
         * Argument names paired with values in the custom tag arguments: the mandate status label
         * on validation, the error message on failure.
         */
        private const val TAG_STATUS_VALUE = "statutOperation"
        private const val TAG_ERROR_VALUE = "typeErreur"
    }

    /**
     * The mandate request is awaited before the accounts are fetched, so the two calls run one
     * after the other. Each result is wrapped in a single-value flow, so combine emits exactly one
     * pair and the block below runs once per load. A failure in either call, or while building
     * rows, reaches onError.
     */
    fun loadMandate() {
        actionWithErrorHandler(
            action = {
                val mandateFlow = flowOf(directDebitUseCase.getCompanyMandate(companyMandateId).await())
                val accountsFlow = flowOf(directDebitUseCase.getDirectDebitAccounts())
                combine(mandateFlow, accountsFlow, ::Pair).collectLatest { (companyMandate, accounts) ->
                    // The debited account is the one whose number appears in the mandate's debtor account number
                    val accountDebited = accounts.find {
                        // The emptiness check matters because an empty string is contained in
                        // every string, so an account with no number would match any mandate. For
                        // example, debtor number "FR7612345678" matches account "12345678". A null
                        // debtor number becomes "" and matches nothing, so the row falls back
                        // below.
                        it.accountNumber.isNotEmpty() &&
                            companyMandate.debtorAccountNumber.orEmpty().contains(it.accountNumber)
                    }

                    // listOfNotNull drops every null entry: detail rows whose value is null or
                    // empty, and the conditional date rows. List order is display order. The
                    // title, status, fixed, debited account and payment type rows are always
                    // present; the debited account row shows the raw debtor number when no account
                    // matched.
                    val builtList: List<CompanyMandateDetailRowUIModel> = listOfNotNull(
                        CompanyMandateDetailRowUIModel.Title(StringResources.literal(companyMandate.creditorLabel)),
                        CompanyMandateDetailRowUIModel.Status(CompanyMandateUIStatusModel.create(companyMandate)),
                        createDetailRow(
                            name = R.string.company_mandate_unique_reference_label,
                            detail = companyMandate.uniqueMandateReference,
                        ),
                        createDetailRow(
                            name = R.string.company_mandate_creditor_sepa_id_label,
                            detail = companyMandate.creditorSepaId,
                        ),
                        CompanyMandateDetailRowUIModel.TextDetail(
                            StringResources.resource(R.string.company_mandate_fixed_row_label),
                            StringResources.resource(R.string.company_mandate_fixed_row_value),
                        ),
                        CompanyMandateDetailRowUIModel.TextDetail(
                            StringResources.resource(R.string.company_mandate_debited_account_label),
                            accountDebited?.let { buildDebitedAccountText(accountDebited) }
                                ?: StringResources.literal(companyMandate.debtorAccountNumber),
                        ),
                        createDetailRow(
                            name = R.string.company_mandate_creditor_country_label,
                            detail = companyMandate.creditorCountryLabel,
                        ),
                        CompanyMandateDetailRowUIModel.TextDetail(
                            StringResources.resource(R.string.company_mandate_payment_type_label),
                            StringResources.resource(companyMandate.paymentType.label),
                        ),
                        if (isAcceptedOrRevoked(companyMandate)) {
                            // The validation date is only shown once a mandate is accepted or
                            // revoked.
                            createDetailRow(
                                name = R.string.company_mandate_validation_date_label,
                                detail = companyMandate.validationDate?.let(LocalDate::formatDayMonthYearWithSlashes),
                            )
                        } else null,
                        createDetailRow(
                            R.string.company_mandate_signature_date_label,
                            companyMandate.signatureDate?.let(LocalDate::formatDayMonthYearWithSlashes),
                        ),
                        if (hasDisplayableStatus(companyMandate)) {
                            // The update date is also shown for NOT_VALIDATED mandates, in
                            // addition to accepted and revoked ones.
                            createDetailRow(
                                name = R.string.company_mandate_update_date_label,
                                detail = companyMandate.updateDate?.let(LocalDate::formatDayMonthYearWithSlashes),
                            )
                        } else null,
                    )

                    // Replaces the whole state on each load. The validation and revocation entries
                    // are null whenever none of their cases apply.
                    setState(
                        MandateContent(
                            mandateRows = builtList,
                            mandateValidation = buildValidationState(companyMandate),
                            mandateRevocation = buildRevocationValidation(companyMandate),
                        )
                    )
                }
            },
            onError = { error ->
                Timber.e(error)
                tagManager.tag(
                    tagKey = MANDATE_LIST_ERROR,
                    customArguments = *arrayOf(TAG_ERROR_VALUE to error.message.orEmpty()),
                )
                setState(LoadingState10(R.string.company_mandate_detail_error, true))
            },
        )
    }

    /**
     * Information-only panel with the validation title and text; unlike the other builders it does
     * not set enabled.
     */
    private fun buildMandateValidation(companyMandate: CompanyMandate) =
        CompanyMandateInformation(
            companyMandate = companyMandate,
            information = Information(
                title = R.string.company_mandate_validation_info_title,
                text = R.string.company_mandate_validation_info_text,
            ),
        )

    /**
     * Branch order matters: the status and feature check comes first, so a mandate in another
     * status gets no panel even when it is validable. A validable mandate gets the actionable
     * builder and a non-validable one gets a status explanation. A null allowedActions falls
     * through to null.
     */
    private fun buildValidationState(companyMandate: CompanyMandate) =
        when {
            isValidationDisabled(companyMandate) -> null
            companyMandate.allowedActions?.validable == true -> buildValidateState(companyMandate)
            companyMandate.allowedActions?.validable == false -> buildStatusState(companyMandate)
            else -> null
        }

    // Validation only applies to mandates awaiting validation, and only when the feature is enabled
    private fun isValidationDisabled(companyMandate: CompanyMandate): Boolean =
        !listOf(MandateStatus.TO_VALIDATE.code, MandateStatus.NOT_VALIDATED.code).contains(companyMandate.status?.code) ||
            !configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION)

    /**
     * Two cases. Users with the manage habilitation get an enabled panel only for an ACCEPTED,
     * revocable mandate with the revocation feature on. Users without it get an information panel
     * when both the revocation and display-message features are on and the mandate is revocable;
     * this case does not check the status. A null revocable flag counts as false in both cases.
     */
    private fun buildRevocationValidation(companyMandate: CompanyMandate): CompanyMandateInformation? =
        if (listOf(
                canManageMandates(),
                companyMandate.status?.code == MandateStatus.ACCEPTED.code,
                companyMandate.allowedActions?.revocable.orFalse(),
                configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_REVOCATION),
            ).all { it }
        ) {
            CompanyMandateInformation(
                companyMandate = companyMandate,
                enabled = true,
            )
        } else if (listOf(
                configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_REVOCATION),
                configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_COMPANY_MANDATES_DETAIL_DISPLAY_MESSAGE),
                !canManageMandates(),
                companyMandate.allowedActions?.revocable.orFalse(),
            ).all { it }
        ) {
            CompanyMandateInformation(
                companyMandate = companyMandate,
                information = Information(
                    title = R.string.company_mandate_revocation_info_title,
                ),
            )
        } else {
            null
        }

    /**
     * Reached only when the mandate is not validable. NOT_VALIDATED gets a panel with the mandate
     * and no information. Otherwise the country decides: French mandates get the standard
     * validation info and foreign ones get the foreign-specific title and text.
     */
    private fun buildStatusState(companyMandate: CompanyMandate) =
        when {
            companyMandate.status?.code == MandateStatus.NOT_VALIDATED.code ->
                CompanyMandateInformation(
                    companyMandate = companyMandate,
                )
            companyMandate.isFrenchCountry -> buildMandateValidation(companyMandate)
            !companyMandate.isFrenchCountry ->
                CompanyMandateInformation(
                    companyMandate = companyMandate,
                    information = Information(
                        title = R.string.company_mandate_foreign_validation_info_title,
                        text = R.string.company_mandate_foreign_validation_info_text,
                    )
                )
            else -> buildMandateValidation(companyMandate)
        }

    /**
     * Reached only when the mandate is validable. A user who can manage mandates gets an enabled
     * panel. Its mention is the to-validate notification for TO_VALIDATE mandates and null for
     * NOT_VALIDATED ones. Other users get the information-only panel.
     */
    private fun buildValidateState(companyMandate: CompanyMandate) =
        if (canManageMandates()) {
            val messageRes = when {
                companyMandate.status?.code == MandateStatus.TO_VALIDATE.code -> R.string.company_mandate_to_validate_notification
                else -> null
            }
            CompanyMandateInformation(
                companyMandate = companyMandate,
                enabled = true,
                mention = messageRes,
            )
        } else {
            buildMandateValidation(companyMandate)
        }

    /**
     * Returns null for a null or empty value, so the caller's listOfNotNull hides the row instead
     * of showing a label with no value.
     */
    private fun createDetailRow(@StringRes name: Int, detail: String?) =
        if (detail.isNullOrEmpty()) null
        else CompanyMandateDetailRowUIModel.TextDetail(StringResources.resource(name), StringResources.literal(detail))

    private fun isAcceptedOrRevoked(companyMandate: CompanyMandate): Boolean =
        companyMandate.status?.code == MandateStatus.ACCEPTED.code ||
            companyMandate.status?.code == MandateStatus.REVOKED.code

    /**
     * Decides the update date row: accepted, revoked or NOT_VALIDATED.
     */
    private fun hasDisplayableStatus(companyMandate: CompanyMandate): Boolean =
        isAcceptedOrRevoked(companyMandate) ||
            companyMandate.status?.code == MandateStatus.NOT_VALIDATED.code

    /**
     * Uses the formatted label-and-number text only when both parts are non-empty. Because
     * matching already requires a non-empty number, the IBAN fallback in practice covers accounts
     * without a contract label.
     */
    private fun buildDebitedAccountText(accountDebited: DirectDebitAccountUIModel): Message =
        if (accountDebited.contractLabel.isNotEmpty() && accountDebited.accountNumber.isNotEmpty()) {
            StringResources.resource(
                R.string.company_mandate_debited_account_format,
                accountDebited.contractLabel,
                accountDebited.accountNumber,
            )
        } else {
            StringResources.literal(accountDebited.iban)
        }

    /**
     * Read from the configuration's user habilitations on every call; the revocation and
     * validation builders call it separately rather than caching it.
     */
    private fun canManageMandates(): Boolean = configuration.user.habilitations.getHabilitation(
        DirectDebitFeature3.MANAGE_COMPANY_MANDATES,
        true,
    )

    /**
     * No analytics tag is sent here, unlike validation; only the mandate's core id is passed to
     * the navigation effect.
     */
    fun revocateMandate(id: CoreId) {
        action { sendEffect(GoToRevocation(id.coreId)) }
    }

    /**
     * The tag is sent before the effect. It carries the status label, or an empty string when the
     * mandate has no status.
     */
    fun validateMandate(mandateValidation: CompanyMandateInformation) {
        tagManager.tag(
            tagKey = VALIDATION_CLICK,
            customArguments = *arrayOf(TAG_STATUS_VALUE to mandateValidation.companyMandate.status?.label.orEmpty()),
        )
        action {
            sendEffect(GoToValidation(mandateValidation.companyMandate.id.coreId))
        }
    }
}
