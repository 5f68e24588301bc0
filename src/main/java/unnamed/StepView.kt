package unnamed

interface StepView : PresenterHolder<StepPresenter> {
    fun showCancel()

    fun showDetails(details: Message)

    /**
     * Each item is shown at an explicit position with its own click handler.
     */
    fun showItem(position: Int, item: Message, onClick: () -> UnitResult)

    fun showProgress(value: Int)

    fun showDone()
}
