package unnamed

/**
 * Presenter contract of the transfer creation screen: the list-screen steps BaseTransferActivity
 * drives, the screen's start with its account, and the account and edit clicks.
 */
interface TransferCreationContract : ScrollableListView<TransferCreationView> {

    /** The screen starts; [accountId], when not empty, is the account it opens with. */
    fun showMessage(selected: Boolean, accountId: String, debitor: Boolean)

    /** The credit account is tapped: the creditor list opens. */
    fun showRetry()

    /** The debit account is tapped: the debtor list opens. */
    fun hideLoader()

    /** The edit card is tapped: the schedule and labels open. */
    fun onResetClick()
}
