/*
 * Internal Koin factory for WaitingRoomStatusRepository. It resolves the cache manager, router and
 * data source purely by type, with no qualifier on the data source.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.WaitingRoomStatusRepository
import org.koin.core.parameter.ParametersHolder

internal object WaitingRoomStatusRepositoryFactory : Function2<Scope, ParametersHolder, WaitingRoomStatusRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WaitingRoomStatusRepository {
        return WaitingRoomStatusRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get()
        )
    }
}
