/*
 * Koin factory that assembles a SecurPassNavigationProvider from the inband intent factory,
 * SecurPass manager, token cache, configuration and scheduler bindings, all looked up unqualified
 * in the calling scope.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CertificateValidatorDefinition : Function2<Scope, ParametersHolder, SecurPassNavigationProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassNavigationProvider(
        scope.get(ValidationInbandIntentFactory::class, null, null),
        scope.get(SecurPassManager::class, null, null),
        scope.get(TokenCache::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(SchedulerProvider::class, null, null))
}
