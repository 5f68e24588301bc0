/*
 * Supplies a Koin definition lambda that builds OnBoardingPresenter and returns it typed as
 * CardMenuView.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.onboarding.OnBoardingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CardMenuView

internal object OnboardingFactory : (Scope, ParametersHolder) -> CardMenuView {
    /**
     * Call parameters are unused, and all four arguments come from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardMenuView =
        OnBoardingPresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
