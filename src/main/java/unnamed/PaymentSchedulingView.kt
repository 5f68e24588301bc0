package unnamed

import java.time.LocalDateTime

/**
 * View driven by PaymentSchedulingPresenter. Dates are LocalDateTime without a zone, so zone
 * handling happens before reaching this view.
 */
interface PaymentSchedulingView : PresenterHolder<PaymentSchedulingPresenter> {
    fun showLoader()
    fun hideLoader()
    fun setSubmitEnabled(isEnabled: Boolean)
    fun showGenericErrorDialog()
    fun showConfirmation(onConfirm: () -> Unit)
    fun showSourceOption(source: Transfer)
    fun showTargetOption(target: Transfer)
    fun showExecutionDate(date: LocalDateTime)
    fun showEndDate(date: LocalDateTime)
    fun showTitle(title: String)
    fun showSubtitle(subTitle: String)
    fun showSelectedOption(selectedOption: Transfer)
    fun showTitleLabel(label: String)
    fun showAccountLabel(label: String)
    fun showIban(iban: String)
    fun showInstructedAmount(amount: String)
    fun showPurpose(purpose: String)
}
