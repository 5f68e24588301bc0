/*
 * Receives an operation list result, or an error that may be null.
 */
package unnamed

interface ResultCallback4 : PresenterHolder<OperationTraysViewTransferFilesPresenterContract> {

    fun onResult(result: OperationListModel)
    fun onError(error: Throwable?)
}
