package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.LoginOnBoardingPresenterContract
import unnamed.OnBoardingPresenter
import org.koin.core.parameter.ParametersHolder

internal object OnboardingDefinition : (Scope, ParametersHolder) -> LoginOnBoardingPresenterContract {

    /**
     * Exposes the onboarding presenter as a LoginOnBoardingPresenterContract, with its three dependencies taken from
     * the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginOnBoardingPresenterContract =
            OnBoardingPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )

}
