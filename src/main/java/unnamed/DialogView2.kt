/*
 * View contract for a dialog that confirms through a settable listener, shows messages or errors,
 * and closes.
 */
package unnamed

interface DialogView2

    : PresenterHolder<SecurPassFriendlyNamePresenterContract> {

    fun setOnConfirmListener(listener: (() -> Unit)?)

    fun showMessage(message:String)

    fun showKeyboard()

    fun hideKeyboard()

    fun close()

    fun hideProgress()

    fun show(throwable: Throwable)
}
