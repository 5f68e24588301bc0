/*
 * Koin factory that builds a TransferReminderPolicy from configuration, the SecurPass manager and
 * the deprecation checker, and returns it typed as ReinstallFlow.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AuthProviderDefinition : Function2<Scope, ParametersHolder, ReinstallFlow> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TransferReminderPolicy(
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassManager::class, null, null),
        scope.get(DeprecationChecker::class, null, null)
    )
}
