package unnamed

/**
 * Holds a ConfirmationView2 presenter; shows FaqTopic items, clears them, or retries.
 */
interface ContractListView : PresenterHolder<ConfirmationView2> {
    fun showContracts(items: List<FaqTopic>)
    fun clearContracts()
    fun onRetry()
}
