package unnamed

/**
 * The quick-balance settings screen as its presenter drives it: the state to show, the
 * confirmation asked before activating for a user who is not remembered, the dialog when no
 * account is eligible, and the outcome of saving.
 */
interface QuickBalanceSettingsView : PresenterHolder<QuickBalanceSettingsPresenterContract> {
    fun renderState(state: QuickBalanceState)
    fun confirmActivation()
    fun showErrorDialog()
    fun handleCompletion(success: Boolean)
    /** Shows a failure to load the accounts (the fragments' generic error). */
    fun show(throwable: Throwable)
}
