package unnamed

/**
 * The list of the operations a fraud alert is about.
 */
interface CardFraudAlertOperationsDetailsView : PresenterHolder<CardFraudAlertOperationsDetailsPresenter> {

    fun showOperations(operationsList: List<FraudAlertOperationItem>)

    fun close()
}
