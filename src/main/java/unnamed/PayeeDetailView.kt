package unnamed

import fr.lantabex.pulsar.transfer.ui.payeedetail.PayeeDetailPresenter

/**
 * Screen contract for payee detail; the presenter drives these callbacks.
 */
interface PayeeDetailView : BaseView<PayeeDetailPresenter> {

    fun showConfirmation()

    fun showSuccess()

    fun showError(message: String?)

    fun navigateBack()

    fun showProgress()
}
