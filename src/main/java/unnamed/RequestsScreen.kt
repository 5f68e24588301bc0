package unnamed

/**
 * Screen contract that gets lifecycle calls, refresh and list or detail display.
 */
interface RequestsScreen : ViewPresenter<TransferDetailsView>{
  fun onDestroy()
  fun showList()
  fun showDetail(detail: IbanDetectionState)
  fun onResume()
  fun onPause()
  fun refresh()
  fun hideLoading()
}
