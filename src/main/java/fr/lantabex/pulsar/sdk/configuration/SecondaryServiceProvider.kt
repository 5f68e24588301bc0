/*
 * Builds a UserEventsSubscriptionRepository from three scope lookups, none of which uses a
 * qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UserEventsSubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object SecondaryServiceProvider: Lambda<UserEventsSubscriptionRepository>(2), Function2<Scope, ParametersHolder, UserEventsSubscriptionRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserEventsSubscriptionRepository = UserEventsSubscriptionRepository(
        cacheManager = scope.get(),
        router = scope.get(),
        dataSource = scope.get(),
    )
}
