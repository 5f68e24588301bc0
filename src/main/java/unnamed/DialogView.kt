/*
 * Declares a view showing a confirmation with optional title and callback.
 */
package unnamed

interface DialogView : ViewPresenter<Any> {

    fun showConfirmation(
        title: String?,
        message: String,
        onConfirm: Function0<Unit>
    )
}
