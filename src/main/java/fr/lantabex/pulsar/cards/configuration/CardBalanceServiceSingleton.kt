package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.ProcedureStepController
import org.koin.core.parameter.ParametersHolder

object CardBalanceServiceSingleton : Function2<Scope, ParametersHolder, ProcedureStepController> {
    /**
     * Builds the blocking flow router from cardBlockingReasonViewModel and appConfiguration, both
     * resolved from scope on each call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProcedureStepController =
        ProcedureStepController(
            useCase = scope.get(),
            pulsarConfiguration = scope.get()
        )
}
