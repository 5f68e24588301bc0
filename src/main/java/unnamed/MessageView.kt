package unnamed

interface MessageView : ViewPresenter<ActionCallback> {

    /**
     * The message is nullable, so implementations must handle null.
     */
    fun setMessage(message: String?)
}
