/*
 * Builds a UrlBuilder whose config argument is resolved from the scope by type and ignores the
 * resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UrlBuilder
import org.koin.core.parameter.ParametersHolder

internal object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, UrlBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UrlBuilder(
        config = scope.get()
    )
}
