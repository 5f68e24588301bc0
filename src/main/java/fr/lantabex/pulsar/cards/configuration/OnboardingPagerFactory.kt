package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingPagerContract
import unnamed.OnboardingPagerPresenter
import unnamed.qf6

internal object OnboardingPagerFactory : (Scope, qf6) -> OnboardingPagerContract {
    override fun invoke(scope: Scope, it: qf6): OnboardingPagerContract {
        // Only schedulers are needed. The parameters passed in are not read.
        return OnboardingPagerPresenter(appSchedulers = scope.get())
    }
}
