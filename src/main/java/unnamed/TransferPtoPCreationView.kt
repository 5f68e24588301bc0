package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Paylib (PtoP) transfer form: the accounts, amount and labels, their errors, the loader, and the
 * screens the form opens (debit accounts, contacts, new payee, detail edition, summary).
 */
interface TransferPtoPCreationView : PresenterHolder<TransferPtoPCreationPresenter> {
    fun showAccountLabels()
    fun showTransferForm(transfer: Transfer, paylibAmountLimit: Amount)
    fun formatDebitAccountLabel(name: String): String
    fun showDebitAccount(account: TransferAccount)
    fun showDebitAccountError(message: String)
    fun showCreditAccount(account: TransferAccount)
    fun showCreditAccountError(message: String)
    fun showAmountError(message: String)
    fun setDebitAccountLabel(label: String)
    fun setCreditPayeeLabel(label: String)
    fun setAmount(amount: String)
    fun clearErrors()
    fun hideEdition()
    fun showEditionEnabled()
    fun showLoader()
    fun showToast()
    fun showDatePicker()
    fun navigateToDebitAccounts()
    fun navigateToCreditAccounts()
    fun navigateToPermissions()
    fun navigateToConfirmation()
    fun setSubmitEnabled(enabled: Boolean)
}
