/*
 * Koin definition producing a PhysicalPersonCivilStatusProvider whose single constructor argument
 * is the unqualified PhysicalPersonRepository resolved from the scope. If that binding is missing,
 * Koin throws.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.PhysicalPersonCivilStatusProvider
import unnamed.PhysicalPersonRepository
import org.koin.core.parameter.ParametersHolder

internal object PhysicalPersonCivilStatusModuleProvider : Function2<Scope, ParametersHolder, PhysicalPersonCivilStatusProvider> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PhysicalPersonCivilStatusProvider = PhysicalPersonCivilStatusProvider(
        scope.get(PhysicalPersonRepository::class, null, null) as PhysicalPersonRepository,
    )
}
