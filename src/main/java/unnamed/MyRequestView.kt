package unnamed

/**
 * The my-requests tab as its presenter drives it.
 */
interface MyRequestView : PresenterHolder<MyRequestPresenter> {
    fun showProgress()
    fun hideProgress()
    fun refresh()
    override fun showEmpty()
    fun showTitle(myRequestId: String)
    fun showDialog(myRequestId: String, homeLoanFolderId: String, productCode: Int)
    fun finish()
    fun showCards(myRequestItems: List<BaseItem<out SealedBase>>)
}
