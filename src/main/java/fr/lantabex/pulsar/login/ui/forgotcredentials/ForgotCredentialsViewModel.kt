package fr.lantabex.pulsar.login.ui.forgotcredentials

import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdk.domain.model.BpceCode
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.widget.country.Country
import androidx.compose.ui.text.input.TextFieldValue
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.AuthSessionManager
import unnamed.FeatureFlag
import unnamed.ForgotCredentialEventHandler
import unnamed.ForgotCredentialsEventHandler
import unnamed.ForgotCredentialsRequester
import unnamed.ForgotIdentifierEventHandler
import unnamed.ForgotPasswordEventHandler
import unnamed.InputUserData
import unnamed.LoaderState
import unnamed.ModelSource
import unnamed.SecurPassStatusRepository
import unnamed.UiResult
import unnamed.hasFeature
import unnamed.isRequireSirenForgotPassword

/**
 * The forgot-credentials flow: a lost identifier is recovered from the account details, the
 * password and (for a professional) the SIREN; a lost password is reset from the account details
 * and the card number, or through SecurPass.
 */
class ForgotCredentialsViewModel(
    private val routing: ResetMode,
    modelSource: ModelSource,
    private val appConfiguration: AppConfiguration,
    private val forgotCredentialsRepository: ForgotCredentialsRequester,
    private val paddingSource: AbstractPaddingSource,
    tagTracker: AnalyticsTagger,
    securPassRepository: SecurPassStatusRepository,
    private val bankName: String,
) : BaseViewModel(modelSource, ResetMode.stateFor(routing.index)),
    ForgotCredentialsEventHandler,
    ForgotCredentialEventHandler,
    ForgotIdentifierEventHandler,
    ForgotPasswordEventHandler {

    /** From the type choice (lost password): the details to fill in come next. */
    fun onNextClicked() {
        action { setState(ForgotCredentialsState.Success) }
    }

    /** The lost password is reset through SecurPass, from the login screen. */
    fun onSecurPassClicked() {
        action { sendEffect(ForgotCredentialsAction.Confirm) }
    }

    fun onDatePicked(date: LocalDate) {
        action { state ->
            (state as? ForgotCredentialsState.AccountInput)?.copy()?.let {
                it.updateBirthDate(date)
                it.showNext = isComplete(it)
                setState(it)
            }
        }
    }

    /** From the identifier info screen the details come next; from the final screen, back to the login. */
    override fun onRetryClick() {
        action { state ->
            if (state == ForgotCredentialsState.Start) sendEffect(ForgotCredentialsAction.Retry) else setState(accountInput())
        }
    }

    override fun onSirenFieldClick() = Unit

    override fun onSubmitClick() {
        action { state ->
            (state as? ForgotCredentialsState.InputSiren)?.let {
                requestUserId(it.userData, it.sirenField.text.text)
            }
        }
    }

    /** The request is done: the final screen. */
    override fun onToasterHidden() {
        action { setState(ForgotCredentialsState.Start) }
    }

    override fun onInputChanged() {
        action { state ->
            (state as? ForgotCredentialsState.AccountInput)?.copy()?.let {
                it.showNext = isComplete(it)
                setState(it)
            }
        }
    }

    override fun onBirthDateClick() {
        action { sendEffect(ForgotCredentialsAction.Dismiss) }
    }

    /** From the account details: the password (lost identifier) or the card number (lost password). */
    override fun onNext() {
        action { state ->
            when (state) {
                is ForgotCredentialsState.AccountInput -> {
                    val userData = InputUserData(
                        bankCode = bankCode(state.establishmentField.selectedIndex),
                        birthDate = state.birthDate,
                        userId = state.userIdField.text.text,
                        phoneCountryCode = state.countryCodeField.text.text,
                        phoneNumber = state.numberField.text.text,
                    )
                    setState(
                        if (routing == ResetMode.LOGIN) ForgotCredentialsState.InputPassword(userData)
                        else ForgotCredentialsState.InputPanCard(userData)
                    )
                }
                ForgotCredentialsState.Success -> setState(accountInput())
                else -> Unit
            }
        }
    }

    override fun onPasswordKeyClicked(key: Int) {
        action { state ->
            (state as? ForgotCredentialsState.InputPassword)?.takeIf { it.password.length < PASSWORD_SIZE.second }?.let {
                val password = it.password + key
                setState(it.copy(password = password, showValidate = password.length >= PASSWORD_SIZE.first))
            }
        }
    }

    override fun onDeletePasswordEntryClicked() {
        action { state ->
            (state as? ForgotCredentialsState.InputPassword)?.let {
                val password = it.password.dropLast(1)
                setState(it.copy(password = password, showValidate = password.length >= PASSWORD_SIZE.first))
            }
        }
    }

    /** The password is sent encrypted; a professional gives the SIREN first. */
    override fun onIconClick() {
        action { state ->
            (state as? ForgotCredentialsState.InputPassword)?.let {
                val userData = it.userData.copy(encryptedSecret = paddingSource.encrypt(it.password))
                if (appConfiguration.isRequireSirenForgotPassword()) {
                    setState(ForgotCredentialsState.InputSiren(userData))
                } else {
                    setState(it.copy(loaderState = LoaderState.LOADING))
                    requestUserId(userData, null)
                    setState(it.copy(loaderState = LoaderState.HIDE))
                }
            }
        }
    }

    override fun onDigitClicked(digit: Int) {
        action { state ->
            (state as? ForgotCredentialsState.InputPanCard)?.takeIf { it.input.length < CARD_DIGITS }?.let {
                val input = it.input + digit
                setState(it.copy(input = input, showValidate = input.length == CARD_DIGITS))
            }
        }
    }

    override fun onDeleteCardNumberEntryClicked() {
        action { state ->
            (state as? ForgotCredentialsState.InputPanCard)?.let {
                setState(it.copy(input = it.input.dropLast(1), showValidate = false))
            }
        }
    }

    /** The card digits are sent encrypted with the account details. */
    override fun onCardActionClicked() {
        action { state ->
            (state as? ForgotCredentialsState.InputPanCard)?.let {
                setState(it.copy(loaderState = LoaderState.LOADING))
                with(it.userData) {
                    forgotCredentialsRepository.requestPasswordReset(
                        bankCode, paddingSource.encrypt(it.input), birthDate, userId, phoneCountryCode, phoneNumber, subscribeType()
                    ).await()
                }
                setState(it.copy(loaderState = LoaderState.HIDE))
            }
        }
    }

    /** The step whose request failed: the customer corrects it once the message is closed. */
    private var failedStep: UiResult? = null

    override suspend fun handleError(error: Throwable) {
        failedStep = currentState
        super.handleError(error)
    }

    /** The failure's message closed: its step takes input again, its loader gone. */
    fun onErrorClosed() {
        action {
            when (val step = failedStep) {
                is ForgotCredentialsState.InputPanCard -> setState(step.copy(loaderState = LoaderState.IDLE))
                is ForgotCredentialsState.InputPassword -> setState(step.copy(loaderState = LoaderState.IDLE))
                null -> Unit
                else -> setState(step)
            }
        }
    }

    private suspend fun requestUserId(userData: InputUserData, siren: String?) {
        with(userData) {
            forgotCredentialsRepository.requestUserId(
                bankCode, encryptedSecret, phoneCountryCode, phoneNumber, siren, subscribeType()
            ).await()
        }
    }

    private fun accountInput(): ForgotCredentialsState.AccountInput {
        val countries = Country.values().filter { it.phoneCode.isNotEmpty() }
        return ForgotCredentialsState.AccountInput(
            bankList = appConfiguration.banks.map { it.name }.ifEmpty { listOf(bankName) },
            countryCodeList = countries.associate { it.countryName to Country.addPlusPrefix(it.phoneCode) },
            defaultCountryCodeIndex = countries.indexOf(Country.FRANCE).coerceAtLeast(0),
            // the identifier given at the login, which the read-only field shows
            userId = appConfiguration.userParameters.userId,
        ).also { it.userIdField.update(TextFieldValue(it.userId)) }
    }

    private fun isComplete(state: ForgotCredentialsState.AccountInput): Boolean =
        state.isValid() && state.numberField.text.text.isNotEmpty() &&
            (!routing.shouldDisplayUserId || state.userIdField.text.text.isNotEmpty()) &&
            (!routing.shouldDisplayDateOfBirth || state.birthDate.isNotEmpty())

    /** The establishment picked in the list, else the application's own bank. */
    private fun bankCode(establishment: Int): String =
        appConfiguration.banks.getOrNull(establishment)?.entityCode
            ?: appConfiguration.environment.bankCode ?: appConfiguration.userParameters.bankCode

    /** The subscription the request is about: professional in the professional app, private otherwise. */
    private fun subscribeType(): Int =
        (if (appConfiguration.hasFeature(FeatureFlag.IS_PRO_APP)) BpceCode.Professional else BpceCode.Private).code.toInt()

    private companion object {
        val PASSWORD_SIZE = AuthSessionManager.DEFAULT_SIZE_RANGE
        const val CARD_DIGITS = 8
    }
}
