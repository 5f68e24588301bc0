package unnamed

interface ProgressView4 : MvpView<ProgressState> {
    fun showProgress()

    /**
     * Accepts a null message; implementers must handle it.
     */
    fun showMessage(message: String?)

    fun hideProgress()
}
