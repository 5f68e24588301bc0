/*
 * Screen contract tied to ValidationPresenterContract, reporting clicks on transaction details.
 */
package unnamed

interface CardInsuranceView : PresenterHolder<ValidationPresenterContract> {
    fun onItemClicked(transactionDetail: TransactionDetail)
}
