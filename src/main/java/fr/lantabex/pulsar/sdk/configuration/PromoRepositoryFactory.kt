/*
 * Koin factory for PromoRepository. Its data source is resolved by type with no qualifier, so it
 * gets the unqualified definition rather than a named one.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.PromoRepository
import org.koin.core.parameter.ParametersHolder

object PromoRepositoryFactory : Function2<Scope, ParametersHolder, PromoRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromoRepository {
        return PromoRepository(cacheManager = scope.get(), router = scope.get(), dataSource = scope.get())
    }
}
