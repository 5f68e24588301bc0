package unnamed

/**
 * Presenter of the green coach main screen. The screen asks it for its empty state once created
 * and for its error state once its layout is set (the two calls of [ErrorView]); the screen's view
 * type is Any and no member of it is called back, so it follows the screen's life cycle only.
 */
class GreenCoachMainPresenter(scheduler: SchedulerProvider) : BasePresenter<Any>(scheduler), ErrorView {

    /** Nothing to show from here: the screen keeps its loader and hidden list. */
    override fun showError() {}

    /** Nothing to show from here: the screen keeps its loader and hidden list. */
    override fun showEmpty() {}
}
