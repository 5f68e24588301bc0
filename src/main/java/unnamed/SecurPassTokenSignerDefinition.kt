/*
 * Koin definition that constructs a SecurPassTokenSigner with no dependencies, ignoring both the
 * scope and the parameters.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object SecurPassTokenSignerDefinition : Lambda<SecurPassTokenSigner>(2),
    Function2<Scope, ParametersHolder, SecurPassTokenSigner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassTokenSigner {
        return SecurPassTokenSigner()
    }
}
