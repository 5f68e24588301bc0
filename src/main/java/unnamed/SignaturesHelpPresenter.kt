package unnamed

/**
 * Presenter of the signatures help screen: its call to action asks the view to go on.
 */
interface SignaturesHelpPresenter : ViewPresenter<SignaturesHelpView> {

    /**
     * The call to action was tapped.
     */
    fun refresh()
}
