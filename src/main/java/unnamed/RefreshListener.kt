package unnamed

interface RefreshListener : ViewPresenter<IndexListener2> {

    /**
     * Implementations reload their content on demand and return nothing to the caller.
     */
    fun refresh()
}
