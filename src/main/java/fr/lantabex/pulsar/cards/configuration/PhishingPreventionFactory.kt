package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PhishingPreventionContract
import unnamed.PhishingPreventionPresenter
import unnamed.qf6

internal object PhishingPreventionFactory : (Scope, qf6) -> PhishingPreventionContract {
    override fun invoke(scope: Scope, it: qf6): PhishingPreventionContract {
        // Only schedulers and the feature display store are needed. The parameters are ignored.
        return PhishingPreventionPresenter(
            appSchedulers = scope.get(),
            featureDisplayStore = scope.get()
        )
    }
}
