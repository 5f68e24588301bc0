package unnamed

/**
 * Presenter of the out-band operation context screen: loads the transaction to show, and sends the
 * transaction the user validates on to its validation.
 */
interface ValidationPresenterContract : ViewPresenter<CardInsuranceView> {
    fun loadTransaction()

    fun onTransactionUpdate(securPassTransaction: SecurPassTransaction)
}
