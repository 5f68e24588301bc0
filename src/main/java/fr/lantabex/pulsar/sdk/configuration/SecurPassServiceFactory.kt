/*
 * Internal Koin factory that creates a SecurPassService. Its data source comes from the
 * authenticatedSecurpassBapiDatasource qualifier, not the authenticatedBapiDatasource one, and the
 * cache manager and router resolve by type.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedSecurpassBapiDatasource
import org.koin.core.scope.Scope
import unnamed.SecurPassService
import org.koin.core.parameter.ParametersHolder

internal object SecurPassServiceFactory : Function2<Scope, ParametersHolder, SecurPassService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SecurPassService {
        return SecurPassService(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedSecurpassBapiDatasource)
        )
    }
}
