package unnamed

interface TransferScreen : PresenterHolder<ViewState> {

    fun showMessage(message: String)

    /**
     * stringError and stringLabel are Int ids, not text; account may be null.
     */
    fun showFieldError(stringError: Int, stringLabel: Int, account: String?)

    fun clearForm()

    fun showOption(stringTitle: Int, account: Message)

    fun showDialog(title: String, message: String)

    fun dismissLoading()

    fun showRetry()
}
