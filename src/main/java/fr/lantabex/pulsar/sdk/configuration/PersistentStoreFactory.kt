/*
 * Koin factory for PersistentStore. It gives the store a context and an object mapper, both
 * resolved from the scope by type rather than through androidContext().
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.PersistentStore
import org.koin.core.parameter.ParametersHolder

object PersistentStoreFactory : Function2<Scope, ParametersHolder, PersistentStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PersistentStore {
        return PersistentStore(
                context = scope.get(),
                objectMapper = scope.get()
        )
    }
}
