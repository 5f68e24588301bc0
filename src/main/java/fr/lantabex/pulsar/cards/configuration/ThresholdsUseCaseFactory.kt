/*
 * Creates CardThresholdsUseCase from two dependencies resolved from the Koin scope; no caller
 * parameters are read.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ThresholdsUseCaseFactory : Function2<Scope, ParametersHolder, CardThresholdsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardThresholdsUseCase =
        CardThresholdsUseCase(
            scope.get(),
            scope.get()
        )
}
