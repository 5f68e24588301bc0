package unnamed

/**
 * Holds a CloseableView as its presenter and adds close().
 */
interface CloseablePresenter : PresenterHolder<CloseableView> {

  fun close()
}
