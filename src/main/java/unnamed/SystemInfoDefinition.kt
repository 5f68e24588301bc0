package unnamed

import android.content.Context
import org.koin.core.scope.Scope

/**
 * The intent factory needs only the Context binding from this scope.
 */
object SystemInfoDefinition : Function2<Scope, qf6, ValidationInbandIntentFactory> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = ValidationInbandIntentFactory(
        scope.get(Context::class, null, null)
    )
}
