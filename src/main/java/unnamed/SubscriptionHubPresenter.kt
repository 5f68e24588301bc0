package unnamed

/**
 * Presenter of the subscription hub: renders the simulators the configuration allows.
 */
interface SubscriptionHubPresenter : BaseView<PageView>
