/*
 * Creates a DataRepository from two positional scope lookups; each lookup's type is inferred from
 * the constructor parameter in that position, so both types must be registered.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DataRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object DataRepositoryProvider: Lambda<DataRepository>(2), Function2<Scope, ParametersHolder, DataRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DataRepository = DataRepository(
        scope.get(),
        scope.get(),
    )
}
