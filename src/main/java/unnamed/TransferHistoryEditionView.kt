package unnamed

import java.time.LocalDateTime

/**
 * View driven by TransferEditionContract. Dates are LocalDateTime without a zone, so zone
 * handling happens before reaching this view.
 */
interface TransferHistoryEditionView : PresenterHolder<TransferEditionContract>, GenericMessageDisplay {
    fun showLoader()
    fun hideLoader()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showConfirmation()
    fun showDialog(buttonAction: () -> Unit)
    fun showSourceOption(source: Transfer)
    fun showTargetOption(target: Transfer)
    fun showExecutionDate(date: LocalDateTime)
    fun showEndDate(date: LocalDateTime)
    fun showTitle(title: String)
    fun showSubtitle(subTitle: String)
    fun setUiWithTransfer(transfer: Transfer)
    fun showReference(message: String)
    fun showAccountLabel(label: String)
    fun showIban(iban: String)
    fun showMessage(message: String)
    fun showStartDate(message: String)
}
