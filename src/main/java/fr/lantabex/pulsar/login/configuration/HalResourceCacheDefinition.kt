package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.HalResourceCacheRepository
import unnamed.qf6

internal object HalResourceCacheDefinition : (Scope, qf6) -> HalResourceCacheRepository {

    /**
     * One dependency is resolved from the scope, and the parameters are not read.
     */
    override fun invoke(scope: Scope, params: qf6): HalResourceCacheRepository =
        HalResourceCacheRepository(scope.get())

}
