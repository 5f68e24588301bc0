/*
 * Builds WiseQuotePresenter for Koin and returns the concrete type rather than an interface.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.wise.quote.WiseQuotePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WiseQuoteFactory : (Scope, ParametersHolder) -> WiseQuotePresenter {
    /**
     * Call parameters go unused, and each of the four arguments is resolved from the scope by its
     * declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WiseQuotePresenter =
        WiseQuotePresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
