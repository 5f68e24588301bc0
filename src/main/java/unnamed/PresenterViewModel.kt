package unnamed

/**
 * Adds retry, loader, back-press and event callbacks to a PresenterHolder of ContentView4.
 */
public interface PresenterViewModel : PresenterHolder<ContentView4> {
  public fun onRetry()

  public fun showLoader()

  public fun hideLoader()

  public fun onBackPressed()

  public fun showEvent(viewEvent: ViewEvent)
}
