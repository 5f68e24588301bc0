package unnamed

interface CardInsuranceView : ViewContract<ValidationPresenterContract> {
    /**
     * Receives the clicked transaction detail. The presenter type is ValidationPresenterContract.
     */
    fun onItemClicked(transactionDetail: TransactionDetail)
}
