package unnamed

/**
 * View contract for FileListener presenters with primary, secondary and close callbacks.
 */
interface ActionView : ViewPresenter<FileListener>{
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onClose()
}
