package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.selection.ThresholdsSelectionPresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsSelectionContract
import unnamed.qf6

/**
 * Threshold selection presenter; it resolves the same thresholds use case type as the modification
 * and result presenters.
 */
internal object ThresholdSelectionDefinition : (Scope, qf6) -> ThresholdsSelectionContract {
    override fun invoke(scope: Scope, parameters: qf6): ThresholdsSelectionContract =
        ThresholdsSelectionPresenter(
            schedulerProvider = scope.get(),
            thresholdsUseCase = scope.get()
        )
}
