/*
 * Builds CardUseCase from a boolean resource flag plus nine dependencies resolved by type from the
 * scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import org.koin.core.scope.Scope
import unnamed.BoolResources
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object CardUseCaseDefinition : (Scope, ParametersHolder) -> CardUseCase {

    /**
     * The flag is read on each call against the context's current configuration, and getBoolean
     * throws if the resource is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardUseCase =
        CardUseCase(
            scope.androidContext().resources.getBoolean(BoolResources.cardUseCaseFlag),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
