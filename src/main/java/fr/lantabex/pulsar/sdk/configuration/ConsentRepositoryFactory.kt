package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.ConsentRepository
import org.koin.core.parameter.ParametersHolder

object ConsentRepositoryFactory : Function2<Scope, ParametersHolder, ConsentRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentRepository {
        // request is the authenticated datasource binding; registry and router are looked up by
        // type from the scope.
        return ConsentRepository(
                registry = scope.get(),
                router = scope.get(),
                request = scope.get(authenticatedBapiDatasource)
        )
    }
}
