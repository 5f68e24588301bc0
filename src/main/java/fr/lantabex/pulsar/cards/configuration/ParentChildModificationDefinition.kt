package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.ThresholdsModificationPresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsModificationContract
import unnamed.qf6

/**
 * Modification presenter for parent-child thresholds; it needs only a scheduler provider and the
 * thresholds use case.
 */
internal object ParentChildModificationDefinition : (Scope, qf6) -> ThresholdsModificationContract {
    override fun invoke(scope: Scope, parameters: qf6): ThresholdsModificationContract =
        ThresholdsModificationPresenter(
            schedulerProvider = scope.get(),
            thresholdsUseCase = scope.get()
        )
}
