/*
 * View contract for fraud alert operations: show a list of items or an empty state.
 */
package unnamed

interface ItemListView11 : PresenterHolder<CardFraudAlertPresenterContract> {
  fun showItems(items: List<FraudAlertOperationItem>)
  fun showEmptyState()
}
