/*
 * Declares the view operations the presenter drives: closing, hiding content, loading state, retry
 * and showing a confirmation dialog type.
 */
package unnamed

interface SecurPassTransferView: PresenterHolder<SecurPassTransferPresenterContract> {

    fun close()

    fun hideContent()

    fun onRetry()

    fun showLoading()

    fun hideLoading()

    fun showItems(dialogType1: ConfirmationDialogType2)
}
