package unnamed

/**
 * Presenter of the adapt-my-home hub screen. The screen's view type is Any and
 * its layout binds no view that the presenter fills, so it follows the screen's life cycle only.
 */
class GreenCoachAdaptMyHomePresenter(scheduler: SchedulerProvider) : BasePresenter<Any>(scheduler) {

    /** Called by the screen once its layout and toolbar are set. Nothing to load: the screen holds no content from the presenter. */
    fun onInit() {}
}
