/*
 * A presenter whose start sends the page-load analytics tag with no custom arguments, and whose
 * reload calls proceed on the view.
 */
package unnamed

class SmartRetraitPageloadTracker(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger
) : BasePresenter<SmartWithdrawalSubscriptionView>(scheduler), ConfirmView2 {

    override fun reload() {
        view.proceed()
    }
    override fun start() {
        tagManager.tag(
            tagKey = "smartretrait_application_Pageload_interstitielsmartretrait",
            customArguments = emptyArray()
        )
    }
}
