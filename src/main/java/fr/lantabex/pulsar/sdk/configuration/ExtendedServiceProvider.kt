/*
 * Builds a PhysicalPersonRepository from three scope lookups and ignores the parameters holder.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.PhysicalPersonRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ExtendedServiceProvider: Lambda<PhysicalPersonRepository>(2), Function2<Scope, ParametersHolder, PhysicalPersonRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PhysicalPersonRepository = PhysicalPersonRepository(
        cacheManager = scope.get(),
        router = scope.get(),
        dataSource = scope.get(qualifier = authenticatedBapiDatasource),
    )
}
