package unnamed

import java.time.LocalDateTime

/**
 * Presenter contract of the transfer edition screen: the amount and the dates typed or picked, and
 * the validation.
 */
interface TransferEditionContract : ViewPresenter<TransferHistoryEditionView> {
    fun onExecutionDateChanged(time: LocalDateTime?)
    fun onShowExecutionDate()
    fun isAmountEditable(): Boolean
    fun onDueDateChanged(time: LocalDateTime?)
    fun onValidateClick()
    fun onShowDueDate()
    fun onAmountChanged(amount: String)
    fun showAmount()
}
