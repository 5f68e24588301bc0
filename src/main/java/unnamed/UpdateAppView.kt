package unnamed

interface UpdateAppView : PresenterHolder<RefreshListener> {
    fun onIndexSelected(index: Int)
}
