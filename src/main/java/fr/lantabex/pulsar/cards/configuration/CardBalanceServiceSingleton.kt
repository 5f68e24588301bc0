package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardBalanceCoordinator
import org.koin.core.parameter.ParametersHolder

object CardBalanceServiceSingleton : Function2<Scope, ParametersHolder, CardBalanceCoordinator> {
    /**
     * Builds CardBalanceCoordinator from cardBlockingReasonViewModel and appConfiguration, both
     * resolved from scope on each call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardBalanceCoordinator =
        CardBalanceCoordinator(
            cardBlockingReasonViewModel = scope.get(),
            appConfiguration = scope.get()
        )
}
