package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Exposed as SecurPassStatusSource while wrapping another SecurPassStatusSource; the qualifier
 * selects the inner one.
 */
object ProtectedStorageDefinition : Function2<Scope, ParametersHolder, SecurPassStatusSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EnrolmentStatusRouter(
        // the qualified binding is the implementation being wrapped
        scope.get(SecurPassStatusSource::class, securpassStateProviderLegacy, null),
        scope.get(SecurPassStatusRepository2::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
