package unnamed

import android.content.Context
import org.koin.core.scope.Scope

/**
 * The notification gate takes configuration, the FragmentProvider binding and Context from this
 * scope.
 */
object ConfigLoaderDefinition : Function2<Scope, qf6, SecurPassNotificationGate> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassNotificationGate(
        scope.get(AppConfiguration::class, null, null),
        scope.get(FragmentProvider::class, null, null),
        scope.get(Context::class, null, null)
    )
}
