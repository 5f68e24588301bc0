package unnamed

/**
 * Screen-level operations a presenter calls. title is read-only here and changes only through
 * setTitle.
 */
interface ScreenCallbacks {

    val title: String

    fun setTitle(title: String?)

    fun setLoading(isLoading: Boolean, appBar:  Boolean, loadingFinishedCallback:  () -> Boolean)

    fun showMessage(success: Boolean, code: Int, idLabel:  String?, errorMsg: String)

    fun hideItem(item: ScreenItem)
    fun showItem(item: ScreenItem)
    fun showError(error: ScreenError)

    fun navigateTo( id: String? )
    fun openLink(link: String?)

    fun refresh()

    fun logError(
        step: Int,
        idLabel: String?,
        e: Throwable)

    fun close()

}
