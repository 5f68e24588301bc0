/*
 * Builds ThresholdsModificationPresenter but types it as PaymentSettingsView, so lookups go
 * through that type; both constructor arguments are resolved by type from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.ThresholdsModificationPresenter
import org.koin.core.scope.Scope
import unnamed.PaymentSettingsView
import org.koin.core.parameter.ParametersHolder

internal object ParentChildModificationDefinition : (Scope, ParametersHolder) -> PaymentSettingsView {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentSettingsView =
        ThresholdsModificationPresenter(
            scope.get(),
            scope.get()
        )
}
