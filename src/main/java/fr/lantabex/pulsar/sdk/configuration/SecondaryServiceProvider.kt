package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.BinaryFunction
import unnamed.UserEventsSubscriptionRepository
import org.koin.core.parameter.ParametersHolder

internal object SecondaryServiceProvider: ArityFunction<UserEventsSubscriptionRepository>(2), BinaryFunction<Scope, ParametersHolder, UserEventsSubscriptionRepository> {

    /**
     * Unlike sibling repositories, dataSource here is resolved without a qualifier, so it takes
     * the unqualified definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserEventsSubscriptionRepository = UserEventsSubscriptionRepository(
        resourceRegistry = scope.get(),
        router = scope.get(),
        dataSource = scope.get(),
    )
}
