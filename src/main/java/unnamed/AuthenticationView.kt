package unnamed

/**
 * Screen contract driven by AuthenticationPresenter. setSelectedItem accepts null.
 */
interface AuthenticationView : PresenterHolder<AuthenticationPresenter> {
    fun showItems(items: List<ExplanationItem>)
    fun showEmpty()
    fun hideLoading()
    fun setSelectedItem(item: Message?)
    fun setLoading(loading: Boolean)
}
