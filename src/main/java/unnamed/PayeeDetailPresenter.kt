package unnamed

import fr.lantabex.pulsar.transfer.ui.payeedetail.PayeeDetailView

/**
 * Presenter contract of the payee detail screen: load the payee, then delete it, edit it or make a
 * transfer to it.
 */
interface PayeeDetailPresenter : BaseView<PayeeDetailView> {

    fun onDeletePayeeClicked()

    fun onMakeTransferClicked()

    fun loadPayee(payeeReference: String?)

    fun deletePayee()

    fun onEditPayeeClicked()
}
