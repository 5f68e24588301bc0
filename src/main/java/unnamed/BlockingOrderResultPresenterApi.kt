package unnamed

/**
 * What the card order outcome screen asks of its presenter.
 */
interface BlockingOrderResultPresenterApi : BaseView<BlockingOrderResultView> {

    fun setProcessType(processType: String)

    fun onSecondaryAction()
}
