/*
 * Supplies ThresholdsProgressPresenter under its own type. Its four constructor arguments are
 * resolved by position from the Koin scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.progress.ThresholdsProgressPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProgressThresholdFactory : Function2<Scope, ParametersHolder, ThresholdsProgressPresenter> {
    /**
     * Unlike the other threshold factories, this one takes no card code from the caller's
     * parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThresholdsProgressPresenter =
        ThresholdsProgressPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
