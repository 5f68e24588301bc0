package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Exposes TokenSourceImpl as TokenSource, built from the keyring, configuration and ScreenContract.
 */
object TokenSourceDefinition : Function2<Scope, ParametersHolder, TokenSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TokenSourceImpl(
        scope.get(KeyringService::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(ScreenContract::class, null, null)
    )
}
