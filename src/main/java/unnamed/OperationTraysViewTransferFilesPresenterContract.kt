package unnamed

/**
 * The transfer files presenter: loads the files still in progress and filters them.
 */
interface OperationTraysViewTransferFilesPresenterContract : ViewPresenter<ResultCallback4> {

    fun filterFiles(filter: String, checker: ResourceMatcher)

    fun loadFiles()
}
