package unnamed

/**
 * Screen that shows a pending out-of-band operation, asks for its validation and opens the end
 * screen once the operation is finished.
 */
interface ConfirmOperationOutbandView : LoaderView<ConfirmOperationOutbandPresenterContract> {
    fun showTransactionDetails(securPassTransaction: SecurPassTransaction)
    fun showPinFragment(isBiometryOn: Boolean)
    fun onOperationFinished(operationState: ConfirmationStatus)
    fun launchResult()
    fun finish()
    fun runOnUiThread(action: Runnable)
    val isAwaitingResult: Boolean
    fun onViewReady()
    /** Handles an error; true when it is dealt with here. */
    fun onError(): Boolean
}
