/*
 * Declares view calls for a transaction details screen: favorite state, amount styling, error and
 * status display by id, and visibility by id.
 */
package unnamed

interface TransactionDetailsView : ViewPresenter<fr.lantabex.pulsar.accounts.ui.transaction.details.TransactionDetailsView> {
    fun setFavorite(
        bool: Int,
        bool2: Boolean,
    )

    fun setAmount(
        textViewId: Int,
        color: Int,
        bool: Boolean,
    )

    fun showError(id: Int)

    fun showStatus(id: Int)

    fun setVisible(
        id: Int,
        isVisible: Boolean,
    )
}
