/*
 * View contract for a screen that shows progress, a list of card items, error and empty states,
 * and a title. It also shows dialogs that carry a numeric code, and it can refresh or finish
 * itself.
 */
package unnamed

interface ScreenView3 : PresenterHolder<PhoneContactView> {
    fun showProgress()
    fun hideProgress()
    fun showCards(cards: List<BaseItem<out SealedBase5>>)
    override fun showError()
    fun showDialog(title: String, message: String, code: Int)
    fun showTitle(title: String)
    override fun showEmpty()
    fun refresh()
    fun finish()
}
