package unnamed

import org.koin.core.scope.Scope

/**
 * Bound as ReinstallFlow and returns a TransferReminderPolicy built from three bindings.
 */
object AuthProviderDefinition : Function2<Scope, qf6, ReinstallFlow> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = TransferReminderPolicy(
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassManager::class, null, null),
        scope.get(DeprecationChecker::class, null, null)
    )
}
