package unnamed

/**
 * Presenter of the location preference screen ([LocationPreferenceView]): it submits the chosen option.
 */
interface LocationPreferencePresenterContract : ViewPresenter<LocationPreferenceView> {
    fun submitChoice()
}
