package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionPresenterFactory : Function2<Scope, ParametersHolder, SubscriptionHubPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionHubPresenter {
        // Ignores injection parameters; the schedulers, the configuration and the tagger must
        // already be resolvable in the scope.
        return PageloadPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<AppConfiguration>(),
            scope.get<AnalyticsTagger>(),
        )
    }
}
