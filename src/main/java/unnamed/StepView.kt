package unnamed

interface StepView : PresenterHolder<Lifecycle> {
    fun showCancel()

    fun showDetails(details: Message)

    /**
     * Each item is shown with its title, its message and the action its confirmation runs.
     */
    fun showItem(title: Int, message: Message, actionToPerform: () -> Unit)

    fun showProgress(value: Int)

    fun showDone()
}
