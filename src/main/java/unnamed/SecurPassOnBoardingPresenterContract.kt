package unnamed

/**
 * Presenter for the banking action tray, bound to a SecurPassOnBoardingView.
 */
interface SecurPassOnBoardingPresenterContract : BaseView<SecurPassOnBoardingView> {

    /**
     * Called with the new checked state of the toggled tray type.
     */
    fun onItemToggled(trayType: OperationTrayType, checked: Boolean)

    fun onDismiss()
}
