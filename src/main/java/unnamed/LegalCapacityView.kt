package unnamed

/**
 * The legal capacity check screen: its loader, the next aggregation step once the check passes,
 * the message of the step when it fails, and the generic error.
 */
interface LegalCapacityView : PresenterHolder<LegalCapacityPresenterContract> {
    fun showLoader(textRes: Int)

    fun navigate()

    fun showMessage(title: Message, message: Message)

    fun showGenericError()
}
