/*
 * Koin definition producing a PersonMediaService whose only dependency is the unqualified
 * PersonResourceRepository from the scope. If that binding is missing, resolution throws.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.PersonMediaService
import unnamed.PersonResourceRepository
import org.koin.core.parameter.ParametersHolder

internal object PersonMediaServiceProvider : Function2<Scope, ParametersHolder, PersonMediaService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PersonMediaService = PersonMediaService(
        scope.get(PersonResourceRepository::class, null, null) as PersonResourceRepository,
    )
}
