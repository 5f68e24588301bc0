package unnamed

/**
 * Reports a load outcome as success or failure, with no payload.
 */
internal interface OperationTraysViewConfirmationPresenterContract : ViewPresenter<ContentView6> {
    fun onLoadSuccess()
    fun onLoadFailure()
}
