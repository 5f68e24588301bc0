package unnamed

interface LoginOnBoardingPresenterContract : ViewPresenter<ActionCallback> {

    /**
     * The message is nullable, so implementations must handle null.
     */
    fun setMessage(message: String?)
}
