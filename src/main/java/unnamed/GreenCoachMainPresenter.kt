package unnamed

/**
 * Presenter of the green coach main screen: the hub of the green coach's themes. The screen asks
 * it for its empty state once created and for its error state once its layout is set (the two
 * calls of [ErrorView]); the entries show once the screen has started.
 */
class GreenCoachMainPresenter(scheduler: SchedulerProvider, configuration: AppConfiguration) :
    GreenCoachHubPresenter(scheduler, configuration, NavigationKey.GREEN_COACH_MAIN), ErrorView {

    /** Nothing to show from here: the screen keeps its loader until the entries show. */
    override fun showError() {}

    /** Nothing to show from here: the screen keeps its loader until the entries show. */
    override fun showEmpty() {}
}
