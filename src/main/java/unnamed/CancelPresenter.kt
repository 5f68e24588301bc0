package unnamed

/**
 * A presenter of a view-less screen that can be told the user cancelled.
 */
interface CancelPresenter : ViewPresenter<Any> {
    fun onCancel()
}
