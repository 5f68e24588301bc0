package unnamed

import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsView

/**
 * The loan details presenter, as its screen sees it.
 */
interface StateSource2 : ViewPresenter<LoanDetailsView>
