package unnamed

/**
 * Screen contract driven by EmvChallengeContract. setSelectedItem accepts null.
 */
interface AuthenticationView : PresenterHolder<EmvChallengeContract> {
    fun showItems(items: List<ExplanationItem>)
    override fun showEmpty()
    fun hideLoading()
    fun setSelectedItem(item: Message?)
    fun setLoading(loading: Boolean)
}
