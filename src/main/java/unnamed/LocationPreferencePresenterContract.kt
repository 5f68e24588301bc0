package unnamed

/**
 * Presenter of the location preference screen ([DetailsView]): it submits the chosen option.
 */
interface LocationPreferencePresenterContract : ViewPresenter<DetailsView> {
    fun submitChoice()
}
