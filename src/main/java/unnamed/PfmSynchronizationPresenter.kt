package unnamed

/**
 * Presenter of the coach home screen: one entry per [HomeSection] whose coach feature of the same
 * name is enabled, in declaration order.
 */
class PfmSynchronizationPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration
) : BasePresenter<AccountAmountModel>(scheduler), PfmSynchronizationView {

    override fun start() {
        view.showEntries(HomeSection.values().filter { configuration.hasFeature(CoachFeature.valueOf(it.name)) })
        view.onContentReady()
    }
}
