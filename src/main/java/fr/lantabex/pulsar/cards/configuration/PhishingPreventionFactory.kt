/*
 * Builds a PhishingPreventionPresenter and returns it as PhishingPreventionContract.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PhishingPreventionContract
import unnamed.PhishingPreventionPresenter
import org.koin.core.parameter.ParametersHolder

internal object PhishingPreventionFactory : (Scope, ParametersHolder) -> PhishingPreventionContract {
    override fun invoke(scope: Scope, it: ParametersHolder): PhishingPreventionContract {
        // The two arguments are resolved from the scope by the types of their constructor
        // parameters.
        return PhishingPreventionPresenter(
            scope.get(),
            scope.get()
        )
    }
}
