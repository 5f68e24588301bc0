package unnamed

interface RefreshListener : ViewPresenter<UpdateAppView> {

    /**
     * Implementations reload their content on demand and return nothing to the caller.
     */
    fun refresh()
}
