/*
 * Presenter whose start sends a single page-load analytics tag and does nothing else.
 */
package unnamed

class SmartRetraitPageTracker(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger
) :
    BasePresenter<Any>(scheduler), SmartWithdrawalContactPresenterContract {

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_noneligiblesmartretrait")
    }
}
