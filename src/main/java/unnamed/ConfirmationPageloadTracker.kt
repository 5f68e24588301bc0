/*
 * Sends one fixed analytics tag to the tag manager when start() is called.
 */
package unnamed

class ConfirmationPageloadTracker(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<Any>(scheduler),
    SmartWithdrawalActivatedPresenterContract {
    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_confirmationactivation")
    }
}
