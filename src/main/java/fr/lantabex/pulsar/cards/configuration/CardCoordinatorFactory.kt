package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.AccountActionPresenterImpl
import unnamed.CardCoordinator
import org.koin.core.parameter.ParametersHolder

/**
 * Typed as CardCoordinator but builds AccountActionPresenterImpl. cardBlockingReasonViewModel is
 * resolved from scope, not passed in.
 */
object CardCoordinatorFactory : Function2<Scope, ParametersHolder, CardCoordinator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardCoordinator =
        AccountActionPresenterImpl(
            schedulerProvider = scope.get(),
            cardBlockingReasonViewModel = scope.get(),
            appConfiguration = scope.get(),
            analyticsTagger = scope.get()
        )
}
