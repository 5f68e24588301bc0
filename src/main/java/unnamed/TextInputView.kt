/*
 * Extends ViewPresenter<EmailUpdateView> with showing info and error messages.
 */
package unnamed

interface TextInputView: ViewPresenter<EmailUpdateView> {

    fun showInfoMessage(value: String)

    fun showErrorMessage(value: String)
}
