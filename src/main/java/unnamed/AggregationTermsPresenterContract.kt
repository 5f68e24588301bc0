package unnamed

/**
 * Presenter of the aggregation terms screen, with its accept and close actions.
 */
interface AggregationTermsPresenterContract : ViewPresenter<TermsView> {
  fun onAcceptClicked()

  fun onCloseRequested()
}
