package unnamed

/**
 * What the blocking outcome screen asks of its presenter.
 */
interface BlockingResultPresenter : BaseView<BlockingResultView> {

    fun loadData()

    fun getTitle(): Message

    fun onRetry()

    fun confirmOpposition()
}
