package unnamed

import org.koin.core.scope.Scope

/**
 * Context comes from AndroidContextHolder.contextOf, not from a Context binding lookup.
 */
object DeviceIdentityProviderDefinition : Function2<Scope, qf6, SecurPassNotifier> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassNotifier(
        AndroidContextHolder.contextOf(scope)
    )
}
