/*
 * Supplies a Koin definition lambda that creates CurrencyListPresenter and returns it typed as
 * ValueStream.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CurrencyListPresenter
import unnamed.ValueStream

internal object QuoteRepositoryFactory :
    (Scope, ParametersHolder) -> ValueStream {
    /**
     * Parameters are ignored, and both arguments come from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValueStream =
        CurrencyListPresenter(scope.get(), scope.get())
}
