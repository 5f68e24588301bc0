package fr.lantabex.pulsar.accounts.ui.product.loan

import unnamed.PresenterHolder
import unnamed.StateSource2

/**
 * The loan details screen: its header, its detail rows, and the error of either request.
 */
interface LoanDetailsView : PresenterHolder<StateSource2> {
    fun showInformation(information: LoanInformation)

    fun showDetails(details: List<LoanDetailItem>)

    fun show(throwable: Throwable)

    fun showError(throwable: Throwable) = show(throwable)
}
