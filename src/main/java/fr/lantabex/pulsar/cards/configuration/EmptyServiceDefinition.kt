/*
 * Creates a new CardManager with no dependencies, so it needs nothing from the scope and ignores
 * its parameters.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardManager
import org.koin.core.parameter.ParametersHolder

internal object EmptyServiceDefinition : (Scope, ParametersHolder) -> CardManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CardManager =
        CardManager()
}
