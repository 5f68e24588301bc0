/*
 * Drives a PIN entry screen by collecting input into a buffer and handing it to the validation use
 * case once exactly four characters are buffered while idle. It then routes the result to the view
 * and to analytics tags. A processing state blocks further validations until setPinEnabled puts it
 * back to DEFAULT. start must run before onBack, because trackPageLoad caches the
 * transaction-derived pinStatus that the back tag reuses. Failures are dispatched by exception
 * type, and the flow type and context type decide whether to go back, show success or failure, or
 * reopen the pad.
 */
package fr.lantabex.pulsar.securpass.ui.pin

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.securpass.domain.exceptions.DifferentPinsException
import fr.lantabex.pulsar.securpass.domain.exceptions.PinRulesException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassNoTransactionFoundException
import fr.lantabex.pulsar.securpass.domain.exceptions.WrongCurrentPinException
import timber.log.Timber
import unnamed.ActionCategory
import unnamed.AnalyticsTagger
import unnamed.AuthenticationFlowType
import unnamed.BasePresenter
import unnamed.ChannelType
import unnamed.EnrolmentMode
import unnamed.OperationType2
import unnamed.PinScreenMode
import unnamed.PinValidationUseCase
import unnamed.PinView
import unnamed.ProcessingState
import unnamed.SchedulerProvider
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassNotifier
import unnamed.SecurPassTransactionTranslator
import unnamed.ServiceErrorType
import unnamed.TagAuthenticationType
import unnamed.prefixSecurPassLog
import unnamed.tagError
import unnamed.tagEvent
import unnamed.mapTransaction

class PinPresenter(
    scheduler: SchedulerProvider,
    private val pinProcessType: AuthenticationFlowType,
    private val pinType: PinScreenMode,
    private val processContextType: ProcessContextType,
    private val pinValidationUseCase: PinValidationUseCase,
    private val notificationCreator: SecurPassNotifier,
    private val tagManager: AnalyticsTagger,
    private val securPassTransactionTranslator: SecurPassTransactionTranslator,
    private val isBiometryOn: Boolean,
    private val enrolmentUseCase: SecurPassEnrolmentPresenter
) : BasePresenter<PinView>(scheduler), PinPresenterContract {

    /**
     * Gates showError: set to VALIDATION_PROCESSING by validatePin and returned to DEFAULT only by
     * setPinEnabled, including via handleDifferentPins.
     */
    private var state: ProcessingState = ProcessingState.DEFAULT
    /**
     * Input buffer, grown by showError, emptied by clearPin and shortened by onForgotPin.
     */
    private var enteredPin: String = ""
    /**
     * Stays UNDEFINED until trackPageLoad runs from start; onBack sends whatever value it holds.
     */
    private var pinStatus: OperationType2 = OperationType2.UNDEFINED

    /**
     * Each exception type has its own branch, and any type not listed falls into the last one.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is PinRulesException -> handlePinRulesError(e)
            is DifferentPinsException -> handleDifferentPins()
            is WrongCurrentPinException -> handleWrongPin(e)
            is SecurPassBlockedException -> {
                notificationCreator.cancelNotification()
                // In login validation a blocked account acts like back (click tag plus
                // view.clearPin); every other flow shows the success screen instead of an error.
                if (pinProcessType == AuthenticationFlowType.LOGIN_VALIDATION) onBack() else view.showSuccess()
            }
            // Matched by equality rather than with is, so only that single object takes this
            // branch.
            SecurPassNoTransactionFoundException -> {
                when (processContextType) {
                    // In the outband context the view gets no update and nothing is logged or
                    // tagged.
                    ProcessContextType.USAGE_OUTBAND -> {
                        //nothing
                    }
                    else -> {
                        Timber.e(e, "No transaction found but not in Outband (${processContextType.ordinal})!!! (pin validation)".prefixSecurPassLog())
                        view.showFailure(e)
                    }
                }
            }
            else -> {
                Timber.e(e, "Unknown error on pin validation (inband=${processContextType == ProcessContextType.USAGE_INBAND})".prefixSecurPassLog())
                when (processContextType) {
                    // In the inband context an unknown error reopens the pin pad, with no error
                    // tag and no failure screen.
                    ProcessContextType.USAGE_INBAND -> view.showPinPad()
                    else -> {
                        tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                        view.showFailure(e)
                    }
                }
            }
        }
    }

    private fun trackPageLoad() {
        // This when is used as a value without an else, so the compiler requires a branch for
        // every PinScreenMode, and adding a mode means adding one here.
        val page = when (pinType) {
            PinScreenMode.CREATION -> "securpass_application_Pageload_creationcodesecurpass"
            PinScreenMode.CREATION_CONFIRMATION -> "securpass_application_Pageload_confirmationcodesecurpass"
            PinScreenMode.MODIFICATION_VERIFY -> "securpass_application_Pageload_saisieanciencodesecurpass"
            PinScreenMode.MODIFICATION_NEW -> "securpass_application_Pageload_creationnouveaucodesecurpass"
            PinScreenMode.MODIFICATION_CONFIRM -> "securpass_application_Pageload_confirmationnouveaucodesecurpass"
            PinScreenMode.LOGIN_VALIDATION,
            PinScreenMode.VALIDATION,
            PinScreenMode.ACTIVATE_BIOMETRIC -> "securpass_application_Pageload_saisiesecurpass"
        }
        val flow = when (pinType) {
            PinScreenMode.LOGIN_VALIDATION,
            PinScreenMode.VALIDATION,
            PinScreenMode.ACTIVATE_BIOMETRIC -> EnrolmentMode.USAGE
            else -> EnrolmentMode.UNDEFINED
        }
        // Cached here so that onBack can reuse the same status.
        pinStatus = mapTransaction(securPassTransactionTranslator.getTransaction())
        val channelType = when (processContextType) {
            ProcessContextType.USAGE_INBAND -> ChannelType.INBAND
            ProcessContextType.USAGE_OUTBAND -> ChannelType.OUTBAND
            else -> ChannelType.UNDEFINED
        }
        // ACTIVATE_BIOMETRIC shares the page key and the USAGE flow, but it gets UNDEFINED here.
        val actionType = when (pinType) {
            PinScreenMode.LOGIN_VALIDATION,
            PinScreenMode.VALIDATION -> ActionCategory.CODE
            else -> ActionCategory.UNDEFINED
        }
        // Taken from the constructor flag, not from pinType.
        val authenticationType = if (isBiometryOn) TagAuthenticationType.BIOMETRY else TagAuthenticationType.PIN
        tagManager.tagEvent(page, flow, pinStatus, channelType, actionType, authenticationType)
    }

    private fun handleDifferentPins() {
        tagManager.tagError("securpass_application_Pageload_creationcodesecurpassko", ServiceErrorType.PIN_INPUT_NOT_IDENTICAL)
        // Clears the processing state so that the next four characters validate again; enteredPin
        // itself is not cleared here.
        setPinEnabled(true)
    }

    private fun handlePinRulesError(e: PinRulesException) {
        // Rule failures during enrolment use the creation tag key, and all other flows use the
        // entry tag key.
        when (pinProcessType) {
            AuthenticationFlowType.ENROLMENT -> tagManager.tagError("securpass_application_Pageload_creationcodesecurpassko", ServiceErrorType.PIN_INPUT_RULES)
            else -> tagManager.tagError("securpass_application_Pageload_saisiecodesecurpassko", ServiceErrorType.PIN_INPUT_RULES)
        }
        view.showPinError(e.pinValidationType)
    }

    private fun handleWrongPin(e: WrongCurrentPinException) {
        tagManager.tagError("securpass_application_Pageload_saisiecodesecurpassko", ServiceErrorType.WRONG_INPUT)
        // The processing state is not reset here, so showError does nothing until setPinEnabled is
        // called.
        view.showAttemptsLeft(e.remainingAttempts)
    }

    private fun validatePin(pin: String) {
        Timber.i("Call validate".prefixSecurPassLog())
        // setLoading(false) before the call is paired with setLoading(true) in the success branch.
        view.setLoading(false)
        state = ProcessingState.VALIDATION_PROCESSING
        // The loading indicator is shown only when the use case reports that this pin leads to
        // navigation.
        if (pinValidationUseCase.shouldNavigate(pin)) {
            view.showLoading()
        }
        subscribeCompletable(
            pinValidationUseCase.validate(pin),
            {
                Timber.i("Pin validation success".prefixSecurPassLog())
                view.hideLoading()
                view.setLoading(true)
                if (processContextType == ProcessContextType.USAGE_INBAND) {
                    tagManager.tagEvent("securpass_application_Pageload_operationconfirmee")
                }
            },
            { t ->
                Timber.i(t, "Pin validation error".prefixSecurPassLog())
                // Errors are only logged at info level here, and handleError chooses the screen.
                handleError(t)
            })
    }

    /**
     * Appends the input to the buffer rather than showing an error. For example, "123" plus "4"
     * gives length 4 and validates. "12" plus "345" gives length 5, which never matches the
     * exact-length check.
     */
    override fun showError(pin: String) {
        enteredPin += pin
        if (state == ProcessingState.DEFAULT) {
            // Validation needs exactly four characters, and the state must be DEFAULT.
            if (enteredPin.isNotEmpty() && 4 == enteredPin.length) {
                validatePin(enteredPin)
            }
        }
    }

    override fun clearPin() {
        // Leaves the processing state as it is.
        enteredPin = ""
    }

    /**
     * Resets the processing state and passes the enabled flag to the use case reset.
     */
    override fun setPinEnabled(enabled: Boolean) {
        state = ProcessingState.DEFAULT
        pinValidationUseCase.reset(enabled)
    }

    /**
     * Hides the loading indicator and then shows help.
     */
    override fun hideKeyboard() {
        view.hideLoading()
        view.showHelp()
    }

    override fun onBack() {
        // The channel is always INBAND here, whatever processContextType is.
        tagManager.tagEvent(
            tagKey = "securpass_application_Clickevent_saisiesecurpass",
            tagFunctionality = EnrolmentMode.USAGE,
            tagOrigin = pinStatus,
            tagType = ChannelType.INBAND
        )
        view.clearPin()
    }

    override fun start() {
        // Base setup runs before the page-load tag.
        super.start()
        trackPageLoad()
    }

    override fun getPin(): String {
        return enteredPin
    }

    override fun onSubmit() {
        // Delegates the submit action to the enrolment collaborator.
        enrolmentUseCase.showPinEntry()
    }

    override fun onForgotPin() {
        // Removes the last character; an empty buffer stays empty.
        enteredPin = enteredPin.dropLast(1)
    }
}
