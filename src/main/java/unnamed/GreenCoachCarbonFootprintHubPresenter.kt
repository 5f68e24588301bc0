package unnamed

/**
 * Presenter of the carbon footprint hub screen: the ADEME simulator and the convertor, as their
 * digital parameters switch them on.
 */
class GreenCoachCarbonFootprintHubPresenter(scheduler: SchedulerProvider, configuration: AppConfiguration) :
    GreenCoachHubPresenter(scheduler, configuration, NavigationKey.GREEN_COACH_CARBON_FOOTPRINT_HUB) {

    /** Called by the screen once its layout is set and its page tagged; the entries show once it has started. */
    fun onAction() {}
}
