/*
 * Constructs a SecurPassRepository2 and returns it typed as KeyStoreWrapper, so consumers such as
 * NineDependencySingleDefinition see only that type.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ServiceSingleDefinition : Function2<Scope, ParametersHolder, KeyStoreWrapper> {

    companion object {
        val INSTANCE = ServiceSingleDefinition()
    }

    /**
     * All seven arguments come from the scope by type alone, in constructor order; params are
     * unused.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): KeyStoreWrapper = SecurPassRepository2(
        scope.get(CardRepository::class, null, null),
        scope.get(SecurPassService::class, null, null),
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(KeyringService::class, null, null),
        scope.get(Labelled::class, null, null),
        scope.get(EcrIdProvider::class, null, null),
        scope.get(AppConfiguration::class, null, null),
    )
}
