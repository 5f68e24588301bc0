package unnamed

/**
 * Presenter of the carbon footprint hub screen. The screen's view type is Any and
 * its layout binds no view that the presenter fills, so it follows the screen's life cycle only.
 */
class GreenCoachCarbonFootprintHubPresenter(scheduler: SchedulerProvider) : BasePresenter<Any>(scheduler) {

    /** Called by the screen once its layout is set and its page tagged. Nothing to load: the screen holds no content from the presenter. */
    fun onAction() {}
}
