package unnamed

/**
 * Implementers also act as the presenter for a MandateFilterView.
 */
interface ServiceCallback : ViewPresenter<MandateFilterView> {
    fun onResult(s: String)
}
