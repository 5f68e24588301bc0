/*
 * View contract that displays a title string and an error message.
 */
package unnamed

interface ProfileView2 : BaseView<StrongAuthView> {
    fun showTitle(title: String)
    fun showError(message: String)
}
