package unnamed

/**
 * The outcome screen of a card blocking request.
 */
interface BlockingResultView : PresenterHolder<BlockingResultPresenter> {

    fun showConfirmState()

    fun showRetryState()

    fun showError(tagError: String)
}
