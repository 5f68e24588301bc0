/*
 * The login screen's view contract, which adds a dialog-dismiss call.
 */
package unnamed

interface LoginView : BaseView<LoadableView> {
    fun dismissDialog()
}
