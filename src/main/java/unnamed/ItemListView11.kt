package unnamed

/**
 * Screen shows either the fraud alert items or the empty state.
 */
interface ItemListView11 : PresenterHolder<LoadingView3> {
  fun showItems(items: List<FraudAlertOperationItem>)
  fun showEmptyState()
}
