/*
 * Koin factory that builds a ValidationInbandIntentFactory from the Context binding alone,
 * creating a new instance each time it runs.
 */
package unnamed

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SystemInfoDefinition : Function2<Scope, ParametersHolder, ValidationInbandIntentFactory> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ValidationInbandIntentFactory(
        scope.get(Context::class, null, null)
    )
}
