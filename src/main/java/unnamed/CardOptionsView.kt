package unnamed

interface CardOptionsView : PresenterHolder<TransferHistoryView2> {

    fun showLoading()

    /**
     * Both title and message may be null.
     */
    fun showDialog(title: String?, message: String?)

    fun showError()
}
