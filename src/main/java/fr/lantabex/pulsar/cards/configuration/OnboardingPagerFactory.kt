package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingPagerContract
import unnamed.OnboardingPagerPresenter
import org.koin.core.parameter.ParametersHolder

internal object OnboardingPagerFactory : (Scope, ParametersHolder) -> OnboardingPagerContract {
    override fun invoke(scope: Scope, it: ParametersHolder): OnboardingPagerContract {
        // Only schedulers are needed. The parameters passed in are not read.
        return OnboardingPagerPresenter(appSchedulers = scope.get())
    }
}
