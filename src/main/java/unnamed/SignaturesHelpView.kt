package unnamed

/**
 * The signatures help screen (RequestsBlueSignaturesHelpActivity).
 */
interface SignaturesHelpView : PresenterHolder<SignaturesHelpPresenter> {
    fun onRefreshRequested()
}
