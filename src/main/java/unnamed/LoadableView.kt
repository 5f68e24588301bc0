package unnamed

/**
 * A view that can be refreshed
 */
interface LoadableView : PresenterHolder<LoginView> {
    /**
     * Refreshes the view
     */
    fun refresh()
}
