package unnamed

interface LoadingView : BaseView<ScreenView4> {
    /**
     * onRetry loads the screen's content; onContinue answers its button.
     */
    fun onRetry()
    fun onContinue()
}
