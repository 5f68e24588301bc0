package unnamed

/**
 * The list of the operations a fraud alert is about.
 */
interface CardFraudAlertView : PresenterHolder<LoadingView3> {

    fun showOperations(operationsList: List<FraudAlertOperationItem>)

    fun close()
}
