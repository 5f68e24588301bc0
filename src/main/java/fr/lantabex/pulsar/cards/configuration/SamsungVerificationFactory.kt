package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.samsung.verification.SamsungVerificationPresenter
import org.koin.core.scope.Scope
import unnamed.AuthenticationView
import org.koin.core.parameter.ParametersHolder

/**
 * Each call returns a new SamsungVerificationPresenter. All seven dependencies come from scope,
 * and one missing definition makes the whole construction fail.
 */
object SamsungVerificationFactory : Function2<Scope, ParametersHolder, AuthenticationView> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthenticationView =
        SamsungVerificationPresenter(
            schedulerProvider = scope.get(),
            samsungCardEnrollment = scope.get(),
            imageLoader = scope.get(),
            appConfiguration = scope.get(),
            securPassStatusRepository = scope.get(),
            analyticsTagger = scope.get(),
            sessionManager = scope.get()
        )
}
