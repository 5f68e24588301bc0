package unnamed

/**
 * The ObjectCallback presenter of a screen without a view contract, built like the page trackers
 * of the other such presenters (SmartRetraitPageTracker, ActivationPageTracker): presenting is
 * left to BasePresenter.
 */
class ObjectCallbackImpl(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger
) : BasePresenter<Any>(scheduler), ObjectCallback
