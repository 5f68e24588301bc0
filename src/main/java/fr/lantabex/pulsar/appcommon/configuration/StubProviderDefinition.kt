/*
 * Returns a new NoOpUrlsListener as the ItemListView8 binding; it is registered as a single, so
 * one instance is shared.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ItemListView8
import unnamed.NoOpUrlsListener

internal object StubProviderDefinition : (Scope, ParametersHolder) -> ItemListView8 {

    override fun invoke(scope: Scope, params: ParametersHolder): ItemListView8 =
        NoOpUrlsListener()
}
