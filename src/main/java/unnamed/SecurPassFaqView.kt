package unnamed

/**
 * Holds a SecurPassFaqPresenterContract presenter; shows FaqTopic items, clears them, or retries.
 */
interface SecurPassFaqView : PresenterHolder<SecurPassFaqPresenterContract> {
    fun showContracts(items: List<FaqTopic>)
    fun clearContracts()
    fun onRetry()
}
