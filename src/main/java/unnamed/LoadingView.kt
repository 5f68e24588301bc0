package unnamed

interface LoadingView : BaseView<ScreenView4> {
    /**
     * The loading indicator is toggled by this pair, showLoading and hideLoading.
     */
    fun showLoading()
    fun hideLoading()
}
