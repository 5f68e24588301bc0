package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Takes nothing from the scope, so scope and parameters are both unused.
 */
internal object SecurPassTokenSignerDefinition : ArityFunction<SecurPassTokenSigner>(2),
    BinaryFunction<Scope, ParametersHolder, SecurPassTokenSigner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassTokenSigner {
        return SecurPassTokenSigner()
    }
}
