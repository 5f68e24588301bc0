package unnamed

interface ResultCallback4 : ViewContract<TransferFilesViewModel> {

    fun onResult(result: OperationListModel)
    /**
     * The error may be null, so handlers cannot assume a cause.
     */
    fun onError(error: Throwable?)
}
