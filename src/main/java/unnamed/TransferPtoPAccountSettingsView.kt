package unnamed

/**
 * Screen contract of the Paylib account settings: the receiving account the enrollment holds, a
 * loader while it loads or is sent, and the end of a sent enrollment.
 */
interface TransferPtoPAccountSettingsView : PresenterHolder<TransferPtoPAccountSettingsPresenterContract> {
    fun showLoading()
    fun showSending()
    fun hideLoading()
    fun showAccount(account: TransferAccount, canValidate: Boolean)
    fun showSuccess()
}
