package unnamed

import fr.lantabex.pulsar.securpass.domain.exceptions.DifferentPinsException
import fr.lantabex.pulsar.securpass.domain.exceptions.PinRulesException
import io.reactivex.rxjava3.core.Completable

/**
 * What the PIN screen (PinPresenter) drives, whatever the flow: enrolment, change of PIN, validation
 * of an operation or activation of the biometry. A new PIN is entered twice: createPin checks it
 * against the PIN rules and keeps it, verifyPin checks that the second entry is the same.
 */
abstract class PinValidationUseCase(private val pinValidator: PinValidator) {

    /**
     * The first entry of a new PIN, null until createPin has accepted one.
     */
    protected var code: String? = null

    /**
     * Whether this entry ends the input, so the screen can move on while the PIN is checked.
     */
    abstract fun isPinValid(code: String): Boolean

    abstract fun validatePin(code: String): Completable

    /**
     * Asks for the PIN again, showing that the two entries differed when displayDifferentPinError
     * is set.
     */
    abstract fun onPinCreationRequired(displayDifferentPinError: Boolean)

    fun validate(pin: String): Completable = validatePin(pin)

    fun shouldNavigate(pin: String): Boolean = isPinValid(pin)

    fun reset(displayDifferentPinError: Boolean) = onPinCreationRequired(displayDifferentPinError)

    /**
     * Fails with PinRulesException when the PIN breaks a rule; otherwise keeps it for verifyPin.
     */
    protected fun createPin(pin: String): Completable = Completable.defer {
        val result = pinValidator.validate(pin)
        if (result == PinValidationResult.VALID) {
            code = pin
            Completable.complete()
        } else {
            Completable.error(PinRulesException(result))
        }
    }

    /**
     * Fails with DifferentPinsException when the entry differs from the PIN kept by createPin.
     */
    protected fun verifyPin(pin: String): Completable = Completable.defer {
        if (pin == code) Completable.complete() else Completable.error(DifferentPinsException())
    }
}
