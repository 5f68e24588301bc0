package unnamed

interface UpdateAppView : PresenterHolder<UpdateAppPresenterContract> {
    fun onIndexSelected(index: Int)
}
