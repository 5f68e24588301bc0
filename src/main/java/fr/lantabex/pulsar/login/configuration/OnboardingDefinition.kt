package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.MessageView
import unnamed.OnBoardingPresenter
import org.koin.core.parameter.ParametersHolder

internal object OnboardingDefinition : (Scope, ParametersHolder) -> MessageView {

    /**
     * Exposes the onboarding presenter as a MessageView, with its three dependencies taken from
     * the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MessageView =
            OnBoardingPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )

}
