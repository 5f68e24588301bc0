package unnamed

/**
 * Presenter of the help-available screen of the adapt-my-home hub. The screen's view type is Any and
 * its layout binds no view that the presenter fills, so it follows the screen's life cycle only.
 */
class GreenCoachGetKnowHelpAvailablePresenter(scheduler: SchedulerProvider) : BasePresenter<Any>(scheduler)
