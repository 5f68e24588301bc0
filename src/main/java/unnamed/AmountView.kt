/*
 * View contract that shows an amount message and a title, bound to a ContestationActions
 * presenter.
 */
package unnamed

interface AmountView : PresenterHolder<ContestationActions> {
    fun showAmount(amountModel: Message)
    fun showTitle(title: String)
}
