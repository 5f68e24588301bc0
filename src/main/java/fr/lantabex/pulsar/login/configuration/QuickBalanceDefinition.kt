/*
 * Koin factory that creates a fresh ActionDialog with no dependencies.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.quickbalance.ActionDialog
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object QuickBalanceDefinition : (Scope, ParametersHolder) -> ActionDialog {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionDialog = ActionDialog()
}
