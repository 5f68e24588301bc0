package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.BinaryFunction
import unnamed.PersistentStore
import org.koin.core.parameter.ParametersHolder

object PersistentStoreFactory : BinaryFunction<Scope, ParametersHolder, PersistentStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PersistentStore {
        // context is looked up from the scope by type, not through the androidContext helper.
        return PersistentStore(
                context = scope.get(),
                converter = scope.get()
        )
    }
}
