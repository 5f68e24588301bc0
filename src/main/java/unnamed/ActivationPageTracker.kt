/*
 * Sends one fixed analytics tag through the tagger each time start is called.
 */
package unnamed

class ActivationPageTracker(
	scheduler: SchedulerProvider,
	private val tagManager: AnalyticsTagger
) : BasePresenter<Any>(scheduler), SmartWithdrawalTimeLimitPresenterContract {
	override fun start() {
		tagManager.tag("smartretrait_application_Pageload_activationsous72h")
	}
}
