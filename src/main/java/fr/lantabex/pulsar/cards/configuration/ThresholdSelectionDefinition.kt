/*
 * Builds ThresholdsSelectionPresenter as ThresholdsSelectionContract; the scheduler and use case
 * are passed by name and resolved by their parameter types, while the parameters holder is
 * ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.selection.ThresholdsSelectionPresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsSelectionContract
import org.koin.core.parameter.ParametersHolder

internal object ThresholdSelectionDefinition : (Scope, ParametersHolder) -> ThresholdsSelectionContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThresholdsSelectionContract =
        ThresholdsSelectionPresenter(
            scheduler = scope.get(),
            useCase = scope.get()
        )
}
