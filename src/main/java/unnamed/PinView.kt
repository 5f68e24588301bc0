/*
 * Contract a PIN screen implements so its presenter can report attempts, validation errors,
 * loading, success and failure.
 */
package unnamed

interface PinView : PresenterHolder<fr.lantabex.pulsar.securpass.ui.pin.PinPresenterContract> {

  fun showAttemptsLeft(count: Int)

  fun showPinError(validationResult: PinValidationResult)

  fun clearPin()

  fun showSuccess()

  fun showPinPad()

  fun setLoading(isLoading: Boolean)

  fun hideLoading()

  fun showFailure(throwable: Throwable)

  fun showLoading()

  fun showHelp()
}
