/*
 * Backs MobPayRepository with a DigitalCardRepository whose three dependencies come from the Koin
 * scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.DigitalCardRepository
import unnamed.MobPayRepository
import org.koin.core.parameter.ParametersHolder

internal object MobPayRepositoryDefinition : (Scope, ParametersHolder) -> MobPayRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): MobPayRepository {
        // Callers receive only the MobPayRepository interface.
        return DigitalCardRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
