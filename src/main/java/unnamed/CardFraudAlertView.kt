package unnamed

/**
 * The list of the operations a fraud alert is about.
 */
interface CardFraudAlertView : PresenterHolder<CardFraudAlertPresenterContract> {

    fun showOperations(operationsList: List<FraudAlertOperationItem>)

    fun close()
}
