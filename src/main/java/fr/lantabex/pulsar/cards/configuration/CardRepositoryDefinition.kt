/*
 * Tells Koin how to build a CardService, using CardRepositoryImpl as the concrete class.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardService
import unnamed.CardRepositoryImpl
import org.koin.core.parameter.ParametersHolder

internal object CardRepositoryDefinition : (Scope, ParametersHolder) -> CardService {

    override fun invoke(scope: Scope, it: ParametersHolder): CardService {
        // The four arguments are resolved by type, so each one needs a registered definition in
        // the scope.
        return CardRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
