package unnamed

/**
 * Presenter of the adapt-my-home hub screen: once the screen is started, it shows the theme's
 * entries whose digital parameter (under HubAdaptMyHome) is on.
 */
class GreenCoachAdaptMyHomePresenter(scheduler: SchedulerProvider, configuration: AppConfiguration) :
    GreenCoachHubPresenter(scheduler, configuration, HubFeature.ADAPT_MY_HOME_ENABLED) {

    /** Called by the screen once its layout and toolbar are set; the entries show once it has started. */
    fun onInit() {}
}
