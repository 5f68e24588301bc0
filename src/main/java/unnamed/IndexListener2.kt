package unnamed

interface IndexListener2 : PresenterHolder<RefreshListener> {
    fun onIndexSelected(index: Int)
}
