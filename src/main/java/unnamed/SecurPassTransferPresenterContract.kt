/*
 * Declares the calls a presenter bound to a SecurPassTransferView must handle: showing and
 * selecting items, hiding progress, an empty state, and retry.
 */
package unnamed

interface SecurPassTransferPresenterContract : ViewPresenter<SecurPassTransferView> {

    fun showItem(item: ConfirmationDialogType2)

    fun hideProgress()

    fun setItemSelected(isSelected: Boolean, item: ConfirmationDialogType2)

    fun showEmptyState()

    fun onRetry()
}
