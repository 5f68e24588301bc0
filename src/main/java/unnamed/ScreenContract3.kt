package unnamed

/**
 * Adds a dismiss callback to the loading contract for RevolvingCreditView.
 */
interface ScreenContract : LoadableView<RevolvingCreditView> {

    fun onDismiss()
}
