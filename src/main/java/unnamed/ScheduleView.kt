/*
 * Declares what a presenter can show on a scheduling screen. That covers the title, subtitle,
 * steps with messages and dates, transfer options and the selected one, and date ranges. It also
 * covers loading and progress, empty state, warnings, errors, dialogs and confirmations.
 */
package unnamed

import java.time.LocalDateTime

interface ScheduleView : PresenterHolder<TransferSettingsView>, GenericMessageDisplay {
    fun showTitle(title: String)
    fun showErrorMessage(code: Int, message: String?)
    fun showSubtitle(subtitle: String)
    fun showStepMessage(step: Int, message: String)
    fun showWarning(message: String?)
    fun showOption(option: Transfer, label: String?)
    fun hideProgress()
    fun showStep(step: Int)
    fun showSelectedOption(option: Transfer)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    /**
     * Either end of the range may be null.
     */
    fun showDateRange(start: LocalDateTime?, end: LocalDateTime?)
    fun showDialog(callback: ClickCallback<Unit>)
    fun showConfirmation(title: String?, message: String, isCancelable: Boolean, isConfirmable: Boolean)
    fun showMessage(message: String)
    fun showDate(step: Int, date: LocalDateTime?)
    /**
     * showError is inherited from a supertype and redeclared here with no parameters.
     */
    override fun showError()
}
