/*
 * Paged password list view. The inherited empty-state and error callbacks are routed to this
 * interface's own display methods, so implementers only need the `display*` methods.
 */
package unnamed

interface ScreenView6 : PagedListView<PasswordView> {
    fun showMessage(input: GlobalCardPaymentInput)
    fun setLayout(first: Int, second: Int, third: Int, source: TransactionSource)
    fun showSurveyPrompt()
    fun displayItems(items: List<UiModel>, shouldHideGlobalLoader: Boolean)
    fun displayEmptyState()
    fun displayLoadingError(throwable: Throwable?)

    override fun showEmptyState() = displayEmptyState()

    /**
     * Passes the non-null `throwable` on to `displayLoadingError`, which also accepts null.
     */
    override fun showError(throwable: Throwable) = displayLoadingError(throwable)
}
