package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.ThresholdsModificationPresenter
import org.koin.core.scope.Scope
import unnamed.ThresholdsModificationContract
import org.koin.core.parameter.ParametersHolder

/**
 * Modification presenter for parent-child thresholds; it needs only a scheduler provider and the
 * thresholds use case.
 */
internal object ParentChildModificationDefinition : (Scope, ParametersHolder) -> ThresholdsModificationContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThresholdsModificationContract =
        ThresholdsModificationPresenter(
            scope.get(),
            scope.get()
        )
}
