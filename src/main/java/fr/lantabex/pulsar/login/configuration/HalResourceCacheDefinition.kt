/*
 * Koin definition that wraps one dependency resolved from the scope in a
 * HalResourceCacheRepository; passed parameters are not read.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.HalResourceCacheRepository
import org.koin.core.parameter.ParametersHolder

internal object HalResourceCacheDefinition : (Scope, ParametersHolder) -> HalResourceCacheRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): HalResourceCacheRepository =
        HalResourceCacheRepository(scope.get())

}
