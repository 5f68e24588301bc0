/*
 * Supplies a UrlUtils from its no-argument constructor, with no scope lookups, and ignores the
 * resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UrlUtils
import org.koin.core.parameter.ParametersHolder

internal object PlainFactoryDefinition : Function2<Scope, ParametersHolder, UrlUtils> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UrlUtils()
}
