package unnamed

import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionDetailFactory : Function2<Scope, ParametersHolder, SubscriptionInsurancesPresenterContract> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionInsurancesPresenterContract {
        // Bound as SubscriptionInsurancesPresenterContract but returns SubscriptionInsurancesPresenter; injection
        // parameters are ignored and all dependencies come from the scope.
        return SubscriptionInsurancesPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<AppConfiguration>(),
            scope.get<EligibilityProvider>(),
        )
    }
}
