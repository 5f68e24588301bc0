/*
 * Creates the onboarding pager presenter and returns it as OnboardingCardsContract.Presenter.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingCardsContract
import unnamed.OnboardingPagerPresenter
import org.koin.core.parameter.ParametersHolder

internal object OnboardingPagerFactory : (Scope, ParametersHolder) -> OnboardingCardsContract.Presenter {
    override fun invoke(scope: Scope, it: ParametersHolder): OnboardingCardsContract.Presenter {
        // The named argument ties the resolved type to the scheduler parameter.
        return OnboardingPagerPresenter(scheduler = scope.get())
    }
}
