/*
 * Combines the view and presenter roles for TransactionView and adds handling of one transaction
 * model.
 */
package unnamed

interface EventHandler3 :
    BaseView<TransactionView>,
    ViewPresenter<TransactionView> {
    fun handle(transaction: TransactionUIModel)
}
