/*
 * Declares what a TransferMainPresenterContract holder must show, such as items, content,
 * progress, retry, empty state and resource titles and messages, plus back, submit and refresh
 * actions.
 */
package unnamed

interface TransferMainView : PresenterHolder<TransferMainPresenterContract> {
    fun showItems(items: List<MenuEntry>)

    fun showContent()

    fun showProgress()

    fun hideLoading()

    fun showRetry()

    override fun showEmpty()

    fun showTitle(titleRes: Int)

    fun showMessage(messageRes: Int)

    fun onBack()

    fun onSubmit()

    fun onRefresh()
}
