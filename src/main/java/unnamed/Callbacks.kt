package unnamed

/**
 * Presenter for ViewData with refresh and close actions.
 */
internal interface Callbacks : ViewPresenter<ViewData> {
  fun onRefresh()

  fun onClose()
}
