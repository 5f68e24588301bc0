package unnamed

/**
 * Presenter view that adds loading and error states.
 */
interface ContentView2 : ViewPresenter<CardView3> {

    fun showLoading()

    fun showError()
}
