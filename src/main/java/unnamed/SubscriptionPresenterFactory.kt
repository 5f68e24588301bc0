package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionPresenterFactory : Function2<Scope, ParametersHolder, SubscriptionHubPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionHubPresenter {
        // Ignores injection parameters; RechargeData, Storage and DsoRepo must already be
        // resolvable in the scope.
        return PageloadPresenter(
            scope.get<RechargeData>(),
            scope.get<Storage>(),
            scope.get<DsoRepo>(),
        )
    }
}
