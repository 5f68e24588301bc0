/*
 * Builds CardMenuBuilder from five scope lookups; each unqualified get() resolves the type of the
 * constructor parameter at its position, and the parameters holder is ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardMenuBuilder
import org.koin.core.parameter.ParametersHolder

internal object CardServiceDefinition : (Scope, ParametersHolder) -> CardMenuBuilder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CardMenuBuilder =
        CardMenuBuilder(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
