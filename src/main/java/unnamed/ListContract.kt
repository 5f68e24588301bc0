package unnamed

/**
 * View contract bound to PagerView, adding retry and dismiss callbacks.
 */
interface ListContract : PresenterHolder<PagerView> {

    fun onRetry()

    fun onDismiss()
}
