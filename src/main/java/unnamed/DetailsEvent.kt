package unnamed

/**
 * Presenter of the location preference screen ([DetailsView]): it submits the chosen option.
 */
interface DetailsEvent : ViewPresenter<DetailsView> {
    fun submitChoice()
}
