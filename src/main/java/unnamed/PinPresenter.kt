/*
 * Collects a four-digit PIN typed on the withdrawal screen and shows it on the view after each
 * change. Once the fourth digit arrives it checks the PIN once against the use case's currentPin.
 * start only sends the page-load analytics tag.
 */
package unnamed

class PinPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<WithdrawalPinView>(scheduler), PinContract {

    private var pin = ""

    private fun validatePin() = if (pin == useCase.currentPin) view.onPinValid() else view.onPinInvalid()

    override fun addDigit(digit: String) {
        // Digits beyond four are ignored until one is deleted. After 1, 2, 3, 4 the PIN is
        // validated, and a fifth digit does nothing.
        if (pin.length < 4) {
            pin += digit
            view.showPin(pin)
            if (pin.length == 4) validatePin()
        }
    }

    override fun deleteDigit() {
        // On an empty PIN, dropLast leaves it empty and the view is still refreshed.
        pin = pin.dropLast(1)
        view.showPin(pin)
    }

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_confirmercoderetrait")
    }

    companion object
}
