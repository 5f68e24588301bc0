/*
 * Declares the screen operations a caller drives: reading and setting the title, loading and
 * message display, showing or hiding AuthenticationStep items, showing errors, navigation, opening
 * links, resetting the session, logging errors and clearing state.
 */
package unnamed

interface ScreenCallbacks {

    fun getTitle(): String

    fun setTitle(title: String?)

    fun setLoading(isLoading: Boolean, appBar:  Boolean, loadingFinishedCallback:  () -> Boolean)

    fun showMessage(success: Boolean, code: Int, idLabel:  String?, errorMsg: String)

    fun hideItem(item: AuthenticationStep)
    fun showItem(item: AuthenticationStep)
    fun showError(error: SessionSection)

    fun navigateTo( id: String? )
    fun openLink(link: String?)

    fun resetSession()

    fun logError(
        step: Int,
        idLabel: String?,
        e: Throwable)

    fun clearState()

}
