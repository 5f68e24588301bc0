package unnamed

/**
 * View contract of the transfer creation screen: accounts, amount, the execution and reference
 * rows, their errors, and the screens it opens.
 */
interface TransferCreationView : PresenterHolder<TransferCreationContract>, GenericMessageDisplay {
    fun bindTransfer(transfer: Transfer)
    fun openSchedule()
    fun openHistory()
    fun openAccountDetails()
    fun openHelp()
    fun openSupport()
    fun resetViews()
    fun showContent()
    fun showLoader()
    fun showErrorToast()
    fun hideToaster()
    fun showCreditRevolving()
    fun enableEdition()
    fun disableEdition()
    fun showPeriodicity(value: String)
    fun hideDates()
    fun showCreditLabels()
    fun hideCreditLabels()
    fun showCreditValue(value: String)
    fun showCreditReference(value: String)
    fun setDebitVisible(visible: Boolean)
    fun showDebitValue(value: String)
    fun showFrequency(value: Int)
    fun hideFrequency()
    fun showStartDateOnly(startDate: String)
    fun showDateRange(startDate: String, endDate: String)
    fun showPeriodicityExplanation(explanation: String)
    fun showAmountExplanation(explanation: String)
    fun showAmountError2(error: String)
    fun showAmountError(errorText: String)
    fun showCreditAccount(creditAccount: TransferAccount)
    fun showDebitAccount(debitAccount: TransferAccount)
    fun showCreditError(errorText: String)
    fun getStringById(stringId: Int): String
    fun trimTitle(title: String): String
    fun creditAccountTitle(creditAccountTitle: String): String
    fun formatDebitTitle(debitTitle: String): String
    fun finishFlow()
    fun setAmountText(amount: String)
    fun setSubmitEnabled(enabled: Boolean)
}
