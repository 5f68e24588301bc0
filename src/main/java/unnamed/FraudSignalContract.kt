package unnamed

/**
 * What the fraud signal screen asks of its presenter.
 */
interface FraudSignalContract : BaseView<TransferScreen> {

    fun onOpposition()

    fun checkBlocking()

    fun confirmAlert()

    fun onLimitationConfirmed()
}
