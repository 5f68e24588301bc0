package unnamed

/**
 * The report-bug details screen (when, how often, which connection and website), that its
 * presenter (ReportBugSendPresenterContract) updates.
 */
interface SendBugsView : PresenterHolder<ReportBugSendPresenterContract> {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun setFlowState(params: MailParameters)
    fun setPasswordVisible(visible: Boolean)
    fun setSecureMode(secure: Boolean)
    fun navigateBack()

    fun waitForDuration(duration: Long, action: (timerLong: Long) -> Unit)
    fun showMessage(message: String)
    fun setCheckboxChecked(checked: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    override fun dismiss()
    fun showContent()
    /** Unchecks "now" once a date or time is picked. */
    fun uncheckNow()
    val isEnabled: Boolean
    /**
     * Gets the pin with a completeness flag, so it can fire before the pin is full.
     */
    fun setOnPinSubmitListener(listener: (pin: String, isPinComplete: Boolean) -> Unit)
    fun setSubmitEnabled(enabled: Boolean)
    fun showItems(
        items: List<Message>,
        onItemClicked: (String) -> Unit
    )
    fun showSelectionList(items: List<Message>, onItemSelected: (String) -> Unit)
    fun showRangePicker(min: Int, max: Int, onRangeSelected: (start: Int, end: Int) -> Unit)
    /**
     * Confirm, cancel and dismiss are separate callbacks; only confirm carries a Boolean.
     */
    fun showConfirmDialog(
        onConfirm: (Boolean) -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit
    )
}
