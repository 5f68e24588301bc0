/*
 * Drives a bank authentication form: it turns the fields returned by the aggregator into form
 * rows, records what the user types, encrypts those values and submits them, then routes the
 * result to a success, error, extra-information, web-authentication or polling path. Subclasses
 * supply loadFields, submitCredentials and screenAction. The callbacks share state: bankRow must
 * be set by selectBank or selectBankWithId before any path copies or lists it, toFormFields fills
 * fieldValues and requiredNames, and isValid and warning feed buildFormFields, which every form
 * display uses.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import fr.lantabex.pulsar.accountssdk.utils.JweEncrypter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import unnamed.requireNonNullWithField

internal abstract class BankAuthenticationStep(
    scheduler: unnamed.SchedulerProvider,
    protected val aggregationUseCase: unnamed.AccountAggregator,
    private val tagManager: unnamed.AnalyticsTagger,
    private val callbackHostUrl: String
) : unnamed.BasePresenter<AuthenticationScreen>(scheduler),
    unnamed.BankAuthenticationPresenter {

    /**
     * Being lateinit, reading it before selectBank or selectBankWithId has run throws, and that
     * includes the reads in showErrorState and buildFormFields.
     */
    private lateinit var bankRow: unnamed.FormField.Bank
    /**
     * Set by onAuthError and showErrorState, and reset to null by showFields and
     * onAdditionalInformationNeeded; while it is null, buildFormFields leaves the warning row out.
     */
    private var warning: unnamed.FormField.WarningMessage? = null
    /**
     * Stays 0 unless selectBankWithId sets it; authenticate and pollAuthentication both submit
     * with this id.
     */
    private var bankId: Int = 0
    private var resumed: Boolean = false
    /**
     * Holds the last result of allRequiredFilled, so onFieldChanged redraws only when validity
     * flips.
     */
    private var isValid: Boolean = false
    private var formFields: List<unnamed.FormField> = emptyList()

    abstract fun loadFields(id: Int): Single<unnamed.AggregationDto>
    abstract fun submitCredentials(
        credentials: Map<String, String>,
        id: Int
    ): Single<unnamed.AuthResult>

    abstract fun screenAction(): unnamed.ScreenAction

    private val fieldNameRequired = "Field name is required"
    private val dropDownEmptyMessage = "DropDown has no items"

    /**
     * Maps each field name to its plain-text value; toFormFields starts each name at an empty
     * string, and encryptValues sends every entry, required or not.
     */
    private val fieldValues = mutableMapOf<String, String>()
    /**
     * Appended to by toFormFields; allRequiredFilled checks only the names that are also keys of
     * fieldValues.
     */
    private val requiredNames = mutableListOf<String>()

    /**
     * An icon of -1 becomes a null icon. This path never sets bankId, so a later submit uses
     * whatever id was stored before, 0 at first; if loading fails, view.showSuccess is called.
     */
    override fun selectBank(name: String, icon: Int) {
        bankRow = unnamed.FormField.Bank(
            bankName = name,
            bankIcon = icon.takeIf { it != -1 },
            formDescription = unnamed.StringResources[unnamed.StringRes.bankConnectionDescription]
        )
        view.dismiss()
        aggregationUseCase.setIsConnectionMeniga(false)
        subscribeSingle(
            single = aggregationUseCase.getRealmUserAggregation(),
            onSuccess = { dto -> showFields(dto.requiredParameters) },
            onError = { view.showSuccess() }
        )
    }


    override fun selectBankWithId(bankId: Int, name: String, icon: Int) {
        aggregationUseCase.setIsConnectionMeniga(false)
        this.bankId = bankId
        view.dismiss()
        bankRow = unnamed.FormField.Bank(
            bankName = name,
            bankIcon = icon.takeIf { it != -1 },
            formDescription = unnamed.StringResources[unnamed.StringRes.bankConnectionDescription]
        )
        // Branches on dto.errorMessage: web authentication resumes, decoupled starts polling,
        // additional information swaps the header text before showing fields, and any other value
        // just shows the fields.
        subscribeSingle(
            single = loadFields(this.bankId),
            onSuccess = { dto ->
                when (dto.errorMessage) {
                    unnamed.ErrorCode2.WEB_AUTH_REQUIRED -> {
                        resumeAuthentication()
                    }
                    unnamed.ErrorCode2.DECOUPLED -> {
                        pollAuthentication()
                    }
                    unnamed.ErrorCode2.ADDITIONAL_INFORMATION_NEEDED -> {
                        bankRow = bankRow.copy(formDescription = unnamed.StringResources[unnamed.StringRes.additionalInformationDescription])

                        showFields(dto.requiredParameters)
                    }
                    else -> {
                        showFields(dto.requiredParameters)
                    }
                }
            },
            onError = {
                view.showSuccess()
            }
        )
    }

    /**
     * Each space in the token is replaced with '+', so "ab cd" becomes "ab+cd", and the token is
     * then sent with the connection id; the result goes through handleAuthResult.
     */
    override fun onConnectionReturned(connectionId: String, sessionToken: String) {
        view.navigateBack()
        subscribeSingle(
            single = aggregationUseCase.authenticateUser(
                mapOf(
                    "connectionId" to connectionId
                ), sessionToken.replace(' ', '+')
            ),
            onSuccess = ::handleAuthResult,
            onError = { showErrorState() }
        )
    }

    override fun startConnection() {
        tagManager.tag("comptes_application_Pageload_agregation-demarrageconnexion")
        view.navigateBack()
        // Submits whatever values fieldValues holds at this moment.
        authenticate()
    }

    /**
     * Example: when a required field changes from "" to "x", allRequiredFilled flips from false to
     * true, so isValid is updated and the form is redrawn with Validate(true); later keystrokes
     * that keep it true cause no redraw.
     */
    override fun onFieldChanged(fieldName: String, fieldValue: String) {
        fieldValues[fieldName] = fieldValue
        if (isValid != allRequiredFilled()) {
            isValid = allRequiredFilled()
            view.displayAuthenticationScreen(buildFormFields())
        }
    }

    override fun onDateChanged(fieldName: String, fieldValue: LocalDate) {
        // Dates are stored as ISO yyyy-MM-dd text, so they are validated and encrypted exactly
        // like typed values.
        onFieldChanged(fieldName, fieldValue.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }

    private fun handleAuthResult(result: unnamed.AuthResult) {
        when (result) {
            is unnamed.AuthResult.Success -> onAuthSuccess(result.realmUserId)
            is unnamed.AuthResult.Error -> onAuthError(result.errorCode)
            is unnamed.AuthResult.AdditionalInformationNeeded -> onAdditionalInformationNeeded(result.fields)
            unnamed.AuthResult.Decoupled -> pollAuthentication()
            is unnamed.AuthResult.WebAuthRequired -> onWebAuthRequired(result.fields, false)
        }
    }

    /**
     * Shows the authenticationUrl of the WebAuthUrl field; if the list is null, has no such field,
     * or that field has no URL, showFields is called with the same list instead.
     */
    private fun onWebAuthRequired(fields: List<unnamed.AggregationField>?, calledFromResume: Boolean) {
        fields
            ?.firstOrNull { field -> field.name == "WebAuthUrl" }
            ?.authenticationUrl
            ?.let { authenticationUrl -> view.showMessage(authenticationUrl, calledFromResume) }
            ?: run {
                showFields(fields)
            }
    }

    private fun onAuthError(errorCode: unnamed.ErrorCode2?) {
        tagManager.tag("comptes_application_Pageload_agregation-demarrageconnexion-erreur")
        // The error code's own texts win when present, and the generic strings cover a null code
        // or null texts; the description becomes the warning row.
        val title = errorCode?.error ?: unnamed.StringResources[unnamed.StringRes.authenticationErrorTitle]
        val description = errorCode?.longError ?: unnamed.StringResources[unnamed.StringRes.authenticationErrorMessage]
        warning = unnamed.FormField.WarningMessage(description)

        view.showAccounts(title, buildFormFields())
    }

    private fun onAuthSuccess(realmUserId: Int?) {
        tagManager.tag("comptes_application_Pageload_agregation-demarrageconnexion-reussie")
        when (screenAction()) {
            // A null realmUserId is passed on as 0.
            unnamed.ScreenAction.SELECT_ACCOUNT -> view.showStep(realmUserId ?: 0)
            else -> view.close(true)
        }
    }

    private fun onAdditionalInformationNeeded(aggregationFields: List<unnamed.AggregationField>?) {
        tagManager.tag("comptes_application_Pageload_agregation-otpsms")
        try {
            // The old values are cleared so that only the new fields' names are encrypted and sent
            // on the next submit.
            fieldValues.clear()
            formFields = toFormFields(aggregationFields)
            isValid = allRequiredFilled()
            warning = null
            bankRow = bankRow.copy(formDescription = unnamed.StringResources[unnamed.StringRes.additionalInformationDescription])
            view.displayAuthenticationScreen(buildFormFields(), true)
        } catch (e: Exception) {
            // Any throw from toFormFields, such as a null list or an empty dropdown, falls back to
            // the error state.
            showErrorState()
        }
    }


    private fun resumeAuthentication() {
        aggregationUseCase.setIsConnectionMeniga(true)
        resumed = true
        bankRow = bankRow.copy(formDescription = unnamed.StringResources[unnamed.StringRes.resumingAuthenticationDescription])
        val resumeCallback = "https://$callbackHostUrl/resumeAgregation"
        subscribeSingle(
            single = aggregationUseCase.getAggregationFromUrl(resumeCallback),
            onSuccess = { dto ->
                if (dto.errorMessage == unnamed.ErrorCode2.WEB_AUTH_REQUIRED && dto.requiredParameters?.any { field -> field.name == "WebAuthUrl" } == true) {
                    // Empties the input rows, so only the header, Validate and no warning are
                    // shown while the web URL is displayed.
                    showFields(emptyList())
                    onWebAuthRequired(dto.requiredParameters, true)
                } else {
                    showFields(dto.requiredParameters)
                }
            })
    }

    /**
     * Gets the encrypter first, then encrypts every value and submits it with bankId; an error
     * anywhere in the chain shows the error state.
     */
    private fun authenticate() {
        subscribeSingle(
            single = aggregationUseCase.getJweEncrypter()
                .flatMap { submitCredentials(encryptValues(it), bankId) },
            onSuccess = ::handleAuthResult,
            onError = { showErrorState() }
        )
    }

    /**
     * Polls at most 20 times, 10 seconds apart with the first poll after 10 seconds, sending
     * resumeParams instead of user values. A failed submit counts as Decoupled, so polling
     * continues, and takeUntil emits the first Success and then stops.
     */
    private fun pollAuthentication() {
        fieldValues.clear()
        view.showError()
        subscribeObservable(
            observable = Observable.intervalRange(
                1L,
                20L,
                10L,
                10L,
                TimeUnit.SECONDS
            )
                .flatMap { pollCount ->
                    submitCredentials(resumeParams, bankId)
                        .onErrorReturn { unnamed.AuthResult.Decoupled }
                        .map { pollCount to it }
                        .toObservable()
                }
                .takeUntil { it.second is unnamed.AuthResult.Success },
            onNext = { (pollCount, result) ->
                if (result is unnamed.AuthResult.Success) {
                    view.showDecoupledSuccess(result.realmUserId ?: 0)
                } else if (pollCount == 20L) {
                    // After the 20th poll with no Success, only the loading indicator is hidden.
                    view.hideLoading()
                }
            })
    }

    /**
     * A null list throws through error(). The first pass sets each name to "" and records the
     * required ones, and the second maps each type to a row, using the name as the label when
     * displayName is null. Example: a required PASSWORD field "pin" with no displayName gives
     * fieldValues["pin"] = "", adds "pin" to requiredNames and yields Password("pin", "pin").
     */
    private fun toFormFields(aggregationFields: List<unnamed.AggregationField>?): List<unnamed.FormField> {
        val formFields = aggregationFields
            ?: error("Authentication fields are required")

        formFields.forEach { field ->
            field.name.requireNonNullWithField(fieldNameRequired).let { name ->
                fieldValues[name] = ""
                if (field.isRequired) {
                    requiredNames.add(name)
                }
            }
        }

        return formFields.map { field ->
            val name = field.name.requireNonNullWithField(fieldNameRequired)
            val label = field.displayName ?: name
            when (field.type) {
                unnamed.InputKind.PASSWORD -> unnamed.FormField.Password(name, label)
                unnamed.InputKind.DROPDOWN -> with(field.dropDownValues) {
                    // An empty dropdown throws, and callers catch this and fall back.
                    if (isEmpty()) error(dropDownEmptyMessage)
                    unnamed.FormField.DropDown(name, label, this)
                }
                unnamed.InputKind.DATE -> unnamed.FormField.Date(name, label)
                unnamed.InputKind.OTHER -> unnamed.FormField.Input(name, label)
            }
        }
    }

    /**
     * The order is bank row, fields, warning (left out when none), then the validate button.
     */
    private fun buildFormFields(): List<unnamed.FormField> {
        return listOf(
            bankRow
        ) + formFields + listOfNotNull(
            warning,
            unnamed.FormField.Validate(isValid)
        )
    }

    private fun encryptValues(jwkCipher: JweEncrypter): Map<String, String> {
        // Each value is encrypted on its own, while the keys stay in plain text.
        return fieldValues.mapValues { (_, value) -> jwkCipher.encrypt(plainText = value) }
    }

    /**
     * Example: with fieldValues {user: "a", pin: ""} and pin required, the result is false; with
     * no required names, it is true.
     */
    private fun allRequiredFilled(): Boolean =
        fieldValues.keys.filter { it in requiredNames }.none { fieldValues[it]?.isEmpty() == true }

    private fun showErrorState() {
        // The generic error message goes into both the header description and the warning, shown
        // under the generic error title.
        bankRow = bankRow.copy(formDescription = unnamed.StringResources[unnamed.StringRes.authenticationErrorMessage])
        warning = unnamed.FormField.WarningMessage(unnamed.StringResources[unnamed.StringRes.authenticationErrorMessage])
        view.showAccounts(unnamed.StringResources[unnamed.StringRes.authenticationErrorTitle], buildFormFields())
    }

    /**
     * Only names in the new list are reset to ""; fieldValues is not cleared, so values under
     * other names remain and are still sent by authenticate. Any exception falls back to
     * view.refreshAccounts.
     */
    private fun showFields(aggregationFields : List<unnamed.AggregationField>?) {
        try {
            formFields = toFormFields(aggregationFields)
            isValid = allRequiredFilled()
            warning = null

            tagManager.tag("comptes_application_Pageload_agregation-miredauthentification")

            view.displayAuthenticationScreen(buildFormFields())
        } catch (e: Exception) {
            view.refreshAccounts()
        }
    }

    companion object {
        /**
         * A fixed payload that every poll submits in place of user values.
         */
        val resumeParams = mapOf("resume" to "true")
    }
}
