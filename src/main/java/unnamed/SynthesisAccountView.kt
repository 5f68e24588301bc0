package unnamed

/**
 * The synthesis account screen as its presenter (a [TransferView]) drives it: the rows, pull to
 * refresh, the dialogs and the screens it opens.
 */
interface SynthesisAccountView : PresenterHolder<TransferView> {
    fun showAccounts(data: List<SynthesisRow>, fullRefresh: Boolean)
    fun enableRefresh()
    fun hideRefresh()
    fun showSnackbar(messageId: Int)
    fun showMessage(messageOptions: MessageOptions)
    fun showGenericError()
    fun showSubscriptionDialog()
    fun showInfoDialog()
    fun showError(error: AggregationErrorModel)
    fun showFamilyFilter(families: Message, column: Int, row: Int)
    fun openAggregationTutorial()
    fun openBankList()
    fun openAccountHelp()
    fun openCardInput(cardInput: CardInput)
    fun openLoanInput(loanInput: LoanInput)
    fun openAccount(accountId: String)
    fun openAccountWithTransition(accountId: String)
    fun openPfmBank(userPfmRef: Int, bankName: Message, bankIcon: Int?, title: String)
    fun openWebView(url: String, title: String, type: WebViewType)
}
