/*
 * Declares what an instant payment screen shows: results, payees, bank name, loading, empty and
 * error states, plus label helpers the presenter calls for text.
 */
package unnamed

import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.InstantPaymentError

interface InstantPaymentView : PresenterHolder<ContractView8> {
    fun showPaymentResult(paymentResult: InstantPaymentError)
    fun showConfirmation()
    fun clearFields()
    fun navigateBack()
    fun setSubmitButtonEnabled(enabled: Boolean)
    fun showLoading()
    fun showBankName(bankShortName: Message)
    fun showPayee(payee: TransferAccount)
    fun showSelectedPayee(payee: TransferAccount)
    fun showEmptyState()
    /**
     * Overrides showError declared in the supertype.
     */
    override fun showError()
    fun getLocalizedLabel(label: String): String
    fun hideContent()
    fun showMessage(toastMsg: String)
    fun formatLabel(label: String): String
}
