package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Context comes from Koin's Android context, not from a Context binding lookup.
 */
object DeviceIdentityProviderDefinition : Function2<Scope, ParametersHolder, SecurPassNotifier> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassNotifier(
        scope.androidApplication()
    )
}
