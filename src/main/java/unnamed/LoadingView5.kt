package unnamed

/**
 * Presenter contract of the technical operatory mode screen: loads its content and quits.
 */
interface LoadingView5 : BaseView<TechnicalOperatoryModeView> {
    fun loadData()
    fun hideLoading()
}
