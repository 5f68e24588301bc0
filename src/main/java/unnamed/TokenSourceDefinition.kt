package unnamed

import org.koin.core.scope.Scope

/**
 * Exposes TokenSourceImpl as TokenSource, built from the registry, keyring, configuration and
 * ScreenContract.
 */
object TokenSourceDefinition : Function2<Scope, qf6, TokenSource> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = TokenSourceImpl(
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(KeyringService::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(ScreenContract::class, null, null)
    )
}
