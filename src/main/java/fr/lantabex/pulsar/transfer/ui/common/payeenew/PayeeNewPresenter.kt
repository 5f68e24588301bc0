/*
 * Runs a new-payee form. Input callbacks write each field into the subclass-supplied payee model
 * and recompute whether submit is enabled. Setup goes through setSaveButtonEnabled, which loads
 * the allowed IBAN country codes, prefills from an account when asked, and adjusts owner and
 * country controls. Submission checks the IBAN, resolves the payee through the use case, stores
 * the result and shows one of three success screens, each of which finishes with the resolved
 * IBAN. Failures either show the server message or go through the tagged generic error path.
 */
package fr.lantabex.pulsar.transfer.ui.common.payeenew

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.ui.widget.country.Country
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ContactMediaView
import unnamed.errorLabelKey
import unnamed.Payee
import unnamed.PayeeNewActions
import unnamed.PayeeNewLabels
import unnamed.PayeeSearchBase
import unnamed.PayeeUiModel
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TransferFeature
import unnamed.TransferUrlKey
import unnamed.formatParamFromAll
import unnamed.hasFeature

abstract class PayeeNewPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val payeeCreationUseCase: PayeeSearchBase,
    private val tagManager: AnalyticsTagger,
    private val riskCollectLauncher: ContactMediaView
) : BasePresenter<PayeeNewView>(scheduler), PayeeNewActions {

    abstract val payee: PayeeUiModel

    abstract val payeeDefaults: PayeeNewLabels

    override fun start() {
        view.setLabels(payeeDefaults)
    }

    override fun onSubmit() {
        view.checkIfIbanIsValid()
    }

    override fun showLoader() {
        // The view's IBAN check decides everything here: a failed check disables submit and sends
        // no request.
        if (view.checkIfIbanIsValid()) {
            view.showLoaderWithMessage(payeeDefaults.loadingMessage())

            subscribe(
                payeeCreationUseCase.resolvePayee(payee.toPayee()),
                onSuccess = { handleResult(it) },
                onError = {
                    Timber.e(it)
                    handleError(it)
                }
            )
        } else {
            view.setSubmitEnabled(false)
        }
    }

    private fun handleResult(result: Payee) {
        // The resolved payee is stored before payee.activationDateTime is read below, so that read
        // runs after storePayee.
        storePayee(
            PayeeUiModel.create(
                result,
                defaultBankName = configuration.formatParamFromAll(TransferUrlKey.DEFAULT_BANK_NAME)
            )
        )

        val timeValue = payee.activationDateTime

        // Branch order matters: with the add-information feature off, the plain message is shown
        // even when an activation time exists; otherwise a null time gives the titled message and
        // a set time gives the activation summary.
        when {
            !isAddInfoEnabled ->
                view.showSuccessMessage(StringResources.fromRes(ResourceStrings.payeeCreated), null, false) {
                    view.finishWithReference(result.iban)
                }
            timeValue == null ->
                view.showSuccessMessage(
                    title = StringResources.fromRes(ResourceStrings.payeeCreatedTitle),
                    subtitle = StringResources.fromText(payee.name),
                    isAccountHolder = payee.isOwner
                ) {
                    view.finishWithReference(result.iban)
                }
            else -> showPayeeSummary(payee, result)
        }
    }

    private fun showPayeeSummary(model: PayeeUiModel, result: Payee) {
        with(model) {
            view.showActivationConfirmation(
                payeeName = payee.name,
                activationDate = activationDateLabel,
                activationTime = activationTimeLabel,
                isAccountHolder = isOwner
            ) {
                view.finishWithReference(result.iban)
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Only a BAPIException that requires action or is display-only shows its own message;
        // every other throwable, including other exception types, takes the generic path.
        val displayFailedItems =
            ((error is BAPIException) && (error.errorRequiresAction() || error.hasToBeDisplayedOnly()))

        if (displayFailedItems) {
            view.showError(error.message)
        } else {
            showGenericError(error)
        }
    }

    /**
     * Hides the loader, tags the page load with the error's label key, then hands the error to the
     * view.
     */
    private fun showGenericError(error: Throwable) {
        view.hideLoader()
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to error.errorLabelKey
        )
        view.displayGenericError(error)
    }

    override fun setSaveButtonEnabled(prefillIban: Boolean) {
        loadCountries(prefillIban)
    }

    private fun loadCountries(hasPreFilledIban: Boolean) {
        view.showLoader()

        // A failed load is not reported: it continues with an empty code list, so setup still
        // completes.
        subscribe(
            payeeCreationUseCase.getPayeeNames(),
            onSuccess = { onCountriesLoaded(it, hasPreFilledIban) },
            onError = { onCountriesLoaded(emptyList(), hasPreFilledIban) }
        )
    }

    private fun onCountriesLoaded(iso3Countries: List<String>, hasPreFilledIban: Boolean) {
        prefillFromAccount(hasPreFilledIban)
        riskCollectLauncher.showLoading()

        // Professional profiles cannot edit the owner flag, and the switch is hidden.
        if (configuration.userProfile.isProfessional()) {
            payee.isOwnerEditionEnabled = false
            view.hideSwitch()
        }

        view.setCountryVisible(isCountrySelectionEnabled)

        // With no country chosen, the view gets an empty label.
        val countryLabel = payee.country?.label ?: ""
        view.setCountry(countryLabel)

        view.setIbanAllowedCountryCodes(iso3Countries)
        view.setLoading(true)
    }

    /**
     * Passes when country selection is off; when it is on, a null country or an empty code fails,
     * because null == true is false.
     */
    private fun isCountryCodeSet(): Boolean = !isCountrySelectionEnabled
            || payee.country?.code?.isNotEmpty() == true

    private fun prefillFromAccount(hasPreFilledIban: Boolean) {
        if (hasPreFilledIban) {
            // Prefilled IBAN and name go through the same setters as typed input, so each one also
            // refreshes the submit state.
            val iban = payeeCreationUseCase.getIbanScore().iban
            view.showIbanScore(iban)
            view.checkIfIbanIsValid(ResourceStrings.ibanPrefilled, true)
            showPayeeName(iban.iban)
            showError(iban.name)
        }
    }

    override fun goBack() {
        view.pickPayeeContact(payee.country?.code)
    }

    abstract fun storePayee(payee: PayeeUiModel)

    override fun showNameError(countryCode: String?) {
        // A null code leaves the model untouched; otherwise the code is stored with its resolved
        // country name before validity is rechecked.
        countryCode?.let {
            val country = Country.fromCountryCode(it)
            payee.country = IdType(it, country.countryName)
            refreshSubmitState()
            view.setCountry(country.countryName)
        }
    }

    override fun showPayeeName(iban: String) {
        payee.iban = iban
        refreshSubmitState()
    }

    override fun showError(name: String) {
        payee.name = name
        refreshSubmitState()
    }

    override fun setLoading(isOwner: Boolean) {
        payee.isOwner = isOwner
        refreshSubmitState()
    }

    private val isAddInfoEnabled: Boolean
        get() = configuration.hasFeature(TransferFeature.PAYEE_NEW_ADD_INFORMATION)

    private val isCountrySelectionEnabled: Boolean
        get() = configuration.hasFeature(TransferFeature.PAYEE_COUNTRY_SELECTION)

    /**
     * Example: name "Anna", IBAN set, selection on, country code "" gives false, so submit stays
     * disabled.
     */
    private val isFormValid: Boolean
        get() = payee.name.isNotBlank() && payee.iban.isNotBlank() && isCountryCodeSet()

    private fun refreshSubmitState() = view.setSubmitEnabled(isFormValid)
}
