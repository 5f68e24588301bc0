package unnamed

/**
 * Presenter for the banking action tray, bound to a LoadingView7.
 */
interface BankingActionListener : ViewPresenter<LoadingView7> {

    /**
     * Called with the new checked state of the toggled tray type.
     */
    fun onItemToggled(trayType: OperationTrayType, checked: Boolean)

    fun onDismiss()
}
