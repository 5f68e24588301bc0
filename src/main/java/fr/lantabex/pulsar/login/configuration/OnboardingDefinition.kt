package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.MessageView
import unnamed.OnBoardingPresenter
import unnamed.qf6

internal object OnboardingDefinition : (Scope, qf6) -> MessageView {

    /**
     * Exposes the onboarding presenter as a MessageView, with its three dependencies taken from
     * the scope.
     */
    override fun invoke(scope: Scope, params: qf6): MessageView =
            OnBoardingPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )

}
