/*
 * View callbacks for alerts, a count, hiding the loader and showing content.
 */
package unnamed

interface IntradayAccountsView : PresenterHolder<LegalCapacityPresenterContract> {
    fun showAlert(title: Message, message: Message)
    fun showCount(count: Int)
    fun hideLoader()
    fun showContent()
}
