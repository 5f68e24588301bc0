/*
 * Builds the thresholds modification ResultPresenter, typed as
 * ModificationLimitResultPresenterContract; this ResultPresenter comes from the thresholds
 * package, not the blocking one, and takes three scope-resolved dependencies.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.result.ResultPresenter
import org.koin.core.scope.Scope
import unnamed.ModificationLimitResultPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object ThresholdResultDefinition : (Scope, ParametersHolder) -> ModificationLimitResultPresenterContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModificationLimitResultPresenterContract =
        ResultPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
