/*
 * Wraps the Context found in the Koin scope in a ContextHolder. The Context is resolved by type
 * alone, so a Context binding must exist or creation throws.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.ContextHolder
import org.koin.core.parameter.ParametersHolder

private object ContextHolderFactory :
    Function2<Scope, ParametersHolder, ContextHolder> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ContextHolder = ContextHolder(
        scope.get(Context::class, null, null) as Context,
    )
}
