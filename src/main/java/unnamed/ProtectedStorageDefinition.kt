package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Exposed as SecurPassRepository3 while wrapping another SecurPassRepository3; the qualifier
 * selects the inner one.
 */
object ProtectedStorageDefinition : Function2<Scope, ParametersHolder, SecurPassRepository3> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EnrolmentStatusRouter(
        // the qualified binding is the implementation being wrapped
        scope.get(SecurPassRepository3::class, securpassStateProviderLegacy, null),
        scope.get(SecurPassStatusRepository2::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
