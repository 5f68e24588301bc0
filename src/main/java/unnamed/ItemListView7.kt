package unnamed

/**
 * View contract that receives the list of thresholds details to display.
 */
interface ItemListView7 : PresenterHolder<TutorialCloseView> {
    /**
     * Set items
     *
     * @param items
     */
    fun setItems(items: List<ThresholdsDetailsModel>)

    /** The loading of the thresholds failed with [error]. */
    fun showError(error: Throwable)
}
